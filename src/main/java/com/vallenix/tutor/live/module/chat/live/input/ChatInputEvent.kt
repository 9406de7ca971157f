package com.vallenix.tutor.live.module.chat.live.input

/**
 * Asks the chat input to change: type 0 with hide closes the keyboard.
 */
data class ChatInputEvent(val type: Int, val hide: Boolean)
