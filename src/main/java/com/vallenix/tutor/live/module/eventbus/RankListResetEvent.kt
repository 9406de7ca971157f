package com.vallenix.tutor.live.module.eventbus

/**
 * Posted when the quiz rank list is reset.
 */
object RankListResetEvent
