package com.vallenix.tutor.live.module.eventbus

/**
 * Posted after the user sent a message.
 */
object SentMessageEvent
