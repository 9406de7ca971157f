package com.vallenix.tutor.live.module.eventbus

/**
 * Asks the rank list to hide.
 */
object HideRankListEvent
