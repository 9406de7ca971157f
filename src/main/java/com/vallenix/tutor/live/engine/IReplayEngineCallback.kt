package com.vallenix.tutor.live.engine

import com.vallenix.tutor.live.data.error.EngineErrorEvent

/** What the replay packet player reports back to the replay engine. */
interface IReplayEngineCallback {
    fun onMediaInfo(mediaInfo: MediaInfo?)
    fun onReplayLoadingStatus(loading: Boolean)
    fun onError(event: EngineErrorEvent)
    fun onUserData(data: ByteArray?)
    fun onRadioMessage(data: ByteArray?)
    fun onSyncMedia()
    fun onSimulatedRoom(payloads: List<ByteArray?>)
}
