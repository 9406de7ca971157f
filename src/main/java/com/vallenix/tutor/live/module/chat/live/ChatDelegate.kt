package com.vallenix.tutor.live.module.chat.live

/**
 * Sees each message the user is about to send; true keeps it from being sent.
 */
interface ChatDelegate {
    fun interceptMessage(text: String): Boolean
}
