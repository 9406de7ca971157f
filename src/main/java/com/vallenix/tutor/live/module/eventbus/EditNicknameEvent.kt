package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when the user asks to edit the own nickname.
 */
object EditNicknameEvent
