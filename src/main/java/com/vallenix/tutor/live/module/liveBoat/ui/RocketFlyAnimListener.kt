package com.vallenix.tutor.live.module.liveBoat.ui

/**
 * Told when the snap-up rocket reaches the end of its flight.
 */
interface RocketFlyAnimListener {
    fun onFlyEnd()
}
