package com.vallenix.tutor.live.module.eventbus

/**
 * Posted after the user sent a chat message.
 */
object ChatMessageSentEvent
