package com.vallenix.tutor.live.engine

import android.os.Handler
import com.vallenix.engine.sdk.api.ReplayEngineCallback
import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.radio.RadioMessageParser
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import java.io.ByteArrayInputStream

/**
 * Turns the replay player's reports and the replay engine's callbacks, which come from their own
 * threads, into messages on the replay controller's handler ([ReplayMessageHandler]); user data is
 * parsed here (type number, then protobuf bytes), radio messages by [RadioMessageParser].
 */
class EngineCallbackAdapter(private val handler: Handler) : IReplayEngineCallback, ReplayEngineCallback {

    private fun send(what: Int, obj: Any? = null) {
        handler.obtainMessage(what, obj).sendToTarget()
    }

    override fun onMediaInfo(mediaInfo: MediaInfo?) {
        mediaInfo?.let { send(ReplayMessageHandler.MEDIA_INFO, it) }
    }

    override fun onReplayLoadingStatus(loading: Boolean) = send(ReplayMessageHandler.LOADING, loading)

    override fun onError(event: EngineErrorEvent) = send(ReplayMessageHandler.ERROR, event)

    override fun onUserData(data: ByteArray?) {
        data?.let { UserDataHelper.read(ByteArrayInputStream(it)) }?.let { send(ReplayMessageHandler.USER_DATA, it) }
    }

    override fun onRadioMessage(data: ByteArray?) {
        data?.let { RadioMessageParser.parse(it) }?.let { send(ReplayMessageHandler.RADIO_MESSAGE, it) }
    }

    override fun onSyncMedia() = send(ReplayMessageHandler.SYNC_MEDIA)

    override fun onSimulatedRoom(payloads: List<ByteArray?>) {
        send(ReplayMessageHandler.SIMULATED_ROOM,
            payloads.mapNotNull { bytes -> bytes?.let { UserDataHelper.read(ByteArrayInputStream(it)) } })
    }

    /** A played video's first frame: the user and track its play was started with. */
    override fun onVideoFrameReceived(userId: Int, trackType: Int) {
        handler.obtainMessage(ReplayMessageHandler.VIDEO_KEYFRAME, userId, trackType).sendToTarget()
    }

    override fun audioStreamTypeChanged(type: Int) {}
}
