/*
 * Every event has an empty default body, so a listener writes only the ones it handles, and an
 * event added here needs no change in existing listeners. The events come from engine messages, so
 * the engine's threads never call a listener directly.
 */
package com.vallenix.tutor.live.engine

import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.room.large.BaseLargeRoom

/**
 * Engine events as BaseLiveEngine.dispatchMessage hands them out on the main thread. A listener
 * overrides the events it needs.
 */
interface LiveEngineCallback {

    fun onConnected() {}

    fun onRoomEntered() {}

    /**
     * The dialog for errorEvent can be picked with ErrorResolver.resolve. isRetryable tells
     * whether the engine is still retrying.
     */
    fun onError(errorEvent: EngineErrorEvent) {}

    fun onHeartbeatException() {}

    fun onVideoKeyframeReceived(frameType: Int, totalFrameCount: Int) {}

    fun onUserData(data: IUserData) {}

    fun onPushStreamFailed() {}

    fun onServerTimestampOffset(timeOffsetInMillis: Long) {}

    fun onNetworkMonitor() {}

    fun onNetworkSpeedTestResult() {}

    fun onRadioChannelConnected() {}

    fun onRadioChannelConnecting() {}

    fun onRadioMessage(radioMessage: RadioMessage) {}

    fun onRoomChanged(room: BaseLargeRoom?) {}
}
