/*
 * Turns the engine's callbacks into handler messages 2000-2015, because the engine calls them on
 * its own thread. Connection drops are wrapped as EngineErrorEvent, with reason 1 for the command
 * channel and 2 for the media channel. Radio messages and user data are parsed here, and only
 * payloads that parse are sent. The callbacks left empty send no message.
 */
package com.vallenix.tutor.live.engine

import android.os.Handler
import com.vallenix.engine.sdk.api.LivePlayEngineCallback
import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.radio.RadioMessageParser
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import java.io.ByteArrayInputStream

/**
 * Turns the engine's callbacks, which come from the engine's thread, into messages 2000-2015 on
 * the live engine's handler; BaseLiveEngine.dispatchMessage hands them to the listeners.
 */
class LiveRoomCallback(private val handler: Handler) : LivePlayEngineCallback {

    /**
     * obtainMessage takes a Message from the pool. sendToTarget queues it on the handler's looper,
     * so listeners run there and not on the engine thread.
     */
    private fun send(what: Int, obj: Any? = null, arg1: Int = 0, arg2: Int = 0) {
        handler.obtainMessage(what, arg1, arg2, obj).sendToTarget()
    }

    override fun onEnterRoom(success: Boolean) = send(2001, success)

    override fun onCommandConnecting() {}

    override fun onCommandConnected() = send(2000)

    override fun onCommandReconnecting(err: String?) = send(2009)

    /**
     * The event is built with errType as part1, step as part2, isRetry as part3 and reason 1. An
     * isRetry above 0 makes it retryable, while 0 or less makes it final, so its episode is
     * recorded.
     */
    override fun onCommandDisconnected(step: Int, errType: Int, errMsg: String?, isRetry: Int) =
        send(2008, EngineErrorEvent(errType, step, isRetry, 1))

    override fun onMediaConnecting() {}

    override fun onMediaConnected() {}

    override fun onMediaReconnecting() {}

    /**
     * The Boolean retry becomes part3, 1 or 0, so isRetryable matches isRetry. Reason 2 marks the
     * media channel.
     */
    override fun onMediaDisconnected(isRetry: Boolean, errType: Int, errCode: Int, channelIndex: Int) =
        send(2012, EngineErrorEvent(errType, errCode, if (isRetry) 1 else 0, 2))

    override fun onRadioChannelConnecting() = send(2014)

    override fun onRadioChannelConnected() = send(2013)

    override fun onAudioSharedConnectionStateChanged(state: Int) {}

    override fun onVideoSharedConnectionStateChanged(state: Int) {}

    override fun onServerTimestampOffset(offset: Long) = send(2004, offset)

    /**
     * userId and pts travel as arg1 and arg2 with no object attached.
     */
    override fun onVideoFrameReceived(userId: Int, pts: Int) = send(2002, null, userId, pts)

    /**
     * When the parser returns null for the bytes, no 2015 message is sent.
     */
    override fun onRadioMessage(data: ByteArray) {
        RadioMessageParser.parse(data)?.let { send(2015, it) }
    }

    override fun audioStreamTypeChanged(type: Int) {}

    override fun onDeviceEvent(type: Int, arg1: Int, arg2: Int) {}

    /**
     * When UserDataHelper.read gives null, the data is dropped and no 2003 message is sent.
     */
    override fun onUserData(data: ByteArray) {
        UserDataHelper.read(ByteArrayInputStream(data))?.let { send(2003, it) }
    }
}
