package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when the user's quiz result has arrived.
 */
object GotQuizResultEvent
