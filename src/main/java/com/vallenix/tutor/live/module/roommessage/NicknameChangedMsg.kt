/*
 * Holds the new nickname carried by a nickname-change room message.
 */
package com.vallenix.tutor.live.module.roommessage

data class NicknameChangedMsg(val newNickName: String)
