package com.vallenix.tutor.live.module.chat.data

/**
 * A chat message with the play time (npt) or filter id it is kept under.
 */
data class ChatItem<T>(val npt: Long, val data: T)
