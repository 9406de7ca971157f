package com.vallenix.tutor.live.engine

import com.vallenix.engine.sdk.api.LiveConfig

/** The replay room's engine: plays the recorded room from a position at a speed. */
interface ReplayEngineController : EngineController, AudioVideoCtrl {

    fun enterRoom(replayRoomConfig: LiveConfig)

    fun addListener(listener: ReplayEngineListener)

    fun removeListener(listener: ReplayEngineListener)

    fun getCurrentPosition(): Long

    fun play()

    fun pause()

    fun resumePlayback()

    fun seekTo(time: Long)

    fun setPlaySpeed(speed: Float)

    fun getSpeechOutputLevel(micSpeed: Int): Int

    fun suspendStats()

    fun resumeStats()

    fun stop()
}
