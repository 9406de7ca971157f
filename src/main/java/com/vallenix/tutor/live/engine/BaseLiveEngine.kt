/*
 * Wraps the engine SDK's static LiveEngine and DeviceEngine calls behind LiveEngineController,
 * looking up each user's audio or video track info through trackProvider before every send,
 * receive or capture call. enterRoom first tears down any earlier session, then stores the config
 * and gives the SDK a LiveRoomCallback wrapping an EngineMessageHandler bound to the main looper.
 * dispatchMessage turns each numeric message code into a LiveEngineCallback call and keeps the
 * connected flag in step. Listeners are held only weakly, so callers must keep their own
 * reference. Both stop and enterRoom go through destroyEngine, which stops all streams before
 * leaving the room.
 */
package com.vallenix.tutor.live.engine

import android.os.Looper
import android.os.Message
import android.view.View
import com.vallenix.engine.sdk.api.AudioTrackInfo
import com.vallenix.engine.sdk.api.CameraEventsHandler
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.engine.sdk.api.VideoTrackInfo
import com.vallenix.engine.sdk.impl.DeviceEngine
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.data.error.ErrorResolver
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.backdoor.BackdoorStateListener
import com.vallenix.tutor.live.room.TrackProvider
import com.vallenix.tutor.live.room.large.BaseLargeRoom
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.common.log.Logger2
import java.lang.ref.WeakReference

abstract class BaseLiveEngine : LiveEngineController {

    /**
     * Set true by message 2000 and false by 2008, 2012 or stop; sendUserData in the subclass
     * refuses to send while it is false.
     */
    var connected: Boolean = false

    var config: LiveConfig? = null

    /**
     * Entries whose referent has been collected stay here until the next addListener or
     * removeListener pass prunes them.
     */
    var listeners: MutableList<WeakReference<LiveEngineCallback>>? = null

    var videoView: View? = null
    var trackProvider: TrackProvider? = null
    /**
     * Remembered by startAudio so stopAllStreams knows whose received audio to stop; it is reset
     * to 0 afterwards.
     */
    var audioUserId: Int = 0
    /**
     * Latches after the first failing audioStartSend so the failure is logged once; nothing in
     * this class clears it.
     */
    var audioStartFailed: Boolean = false

    /**
     * Only notified when non-null, so listeners must be added through lazyBackdoorListeners (or an
     * assigned list) to receive the visibility and state calls below.
     */
    var backdoorListeners: MutableList<BackdoorStateListener>? = null

    // Creates and stores the backdoor listener list on first access.
    val lazyBackdoorListeners: MutableList<BackdoorStateListener> by lazy {
        backdoorListeners ?: mutableListOf<BackdoorStateListener>().also { this.backdoorListeners = it }
    }

    override fun stop() {
        Logger2.log("live stop")

        connected = false
        destroyEngine(false)
    }

    override fun startAudioSend(): Int {
        backdoorListeners?.forEach { it.onVisibilityChanged(true) }
        // Without a config the local user id falls back to 0.
        val myUserId = config?.userId ?: 0
        val result = LiveEngine.audioStartSend(getAudioTrackInfo(myUserId))
        // Any non-zero SDK result is treated as failure.
        if (result != 0 && !audioStartFailed) {
            (FrogLogger.get() as FrogLogger).logger
                    .extra("errorType", result)
                    .debug("AudioStartSend/Failed")
            audioStartFailed = true
        }
        Logger2.tag("lectureInfo")
        Logger2.log("audioStartSend userId:$myUserId, $result")
        return result
    }

    override fun stopAudioSend(): Int {
        backdoorListeners?.forEach { it.onVisibilityChanged(false) }
        val myUserId = config?.userId ?: 0
        val result = LiveEngine.audioStopSend(getAudioTrackInfo(myUserId))
        Logger2.tag("lectureInfo")
        Logger2.log("audioStopSend userId:$myUserId, $result")
        return result
    }

    override fun startReceiveAudio(otherUserId: Int): Int {
        backdoorListeners?.forEach { it.onStateChanged(true, otherUserId) }
        val result = LiveEngine.audioStartReceive(getAudioTrackInfo(otherUserId))
        Logger2.tag("lectureInfo")
        Logger2.log("audioStartReceive userId:$otherUserId, $result")
        return result
    }

    override fun stopReceiveAudio(otherUserId: Int): Int {
        backdoorListeners?.forEach { it.onStateChanged(false, otherUserId) }
        val result = LiveEngine.audioStopReceive(getAudioTrackInfo(otherUserId))
        Logger2.tag("lectureInfo")
        Logger2.log("audioStopReceive userId:$otherUserId, $result")
        return result
    }

    override fun startVideoCapture(type: Int, renderParent: View, handler: CameraEventsHandler): Int {
        val myUserId = config?.userId ?: 0
        val result = LiveEngine.videoStartCapture(getVideoTrackInfo(myUserId, type), renderParent, handler, false)
        Logger2.tag("lectureInfo")
        Logger2.log("videoStartCapture userId:$myUserId, type:$type")
        return result
    }

    override fun stopVideoCapture(type: Int): Int {
        val myUserId = config?.userId ?: 0
        val result = LiveEngine.videoStopCapture(getVideoTrackInfo(myUserId, type))
        Logger2.tag("lectureInfo")
        Logger2.log("videoStopCapture userId:$myUserId, type:$type")
        return result
    }

    override fun setCaptureDevice(enable: Boolean): Int {
        return DeviceEngine.setCaptureDevice(enable)
    }

    /**
     * One pass removes both the given callback, matched by identity, and every cleared reference.
     */
    override fun removeListener(callback: LiveEngineCallback) {
        listeners?.let {
            val iter = it.iterator()
            while (iter.hasNext()) {
                val listener = iter.next().get()
                if (listener == null || listener === callback) {
                    iter.remove()
                }
            }
        }
    }

    /**
     * Duplicates are detected with equality (==) rather than the identity check used by
     * removeListener. Cleared references are dropped during the same scan.
     */
    override fun addListener(callback: LiveEngineCallback) {
        if (listeners == null) {
            listeners = mutableListOf()
        }
        listeners?.let {
            var needAddListener = true
            val iter = it.iterator()
            while (iter.hasNext()) {
                val listener = iter.next().get()
                if (listener == null) {
                    iter.remove()
                } else if (listener == callback) {
                    needAddListener = false
                }
            }
            if (needAddListener) {
                it.add(WeakReference(callback))
            }
        }
    }

    override val speechInputLevel: Int
        get() = DeviceEngine.getSpeechInputLevel()

    override fun getSpeechOutputLevel(userId: Int): Int {
        return DeviceEngine.getSpeechOutputLevel(userId)
    }

    override fun enableBeautify(enable: Boolean, whitening: Double, smoothness: Double) {
        LiveEngine.enableBeautify(enable, whitening, smoothness)
    }

    override fun isConnected(): Boolean {
        return connected
    }

    override fun startAudio(userId: Int) {
        audioUserId = userId
        val result = LiveEngine.audioStartReceive(getAudioTrackInfo(userId))
        Logger2.tag("lectureInfo")
        Logger2.log("startAudio $userId ${config?.userId} $result")
    }

    /**
     * Stops own audio sending only when a config exists, then receiving from the last startAudio
     * user, then every video track the provider lists. The final stopAudioSend issues
     * audioStopSend again and also tells backdoor listeners the state is now hidden.
     */
    override fun stopAllStreams() {
        val myUserId = config?.userId
        if (myUserId != null) {
            LiveEngine.audioStopSend(getAudioTrackInfo(myUserId))
        }
        val audioId = audioUserId
        val retA = LiveEngine.audioStopReceive(getAudioTrackInfo(audioId))
        Logger2.tag("lectureInfo")
        Logger2.log("stopAudio $audioId ${config?.userId} $retA")
        audioUserId = 0

        val streams = trackProvider?.getVideoTracks()
        if (!streams.isNullOrEmpty()) {
            streams.forEach { entry ->
                closeVideo(entry.key.userId, entry.value.trackType)
            }
        }
        stopAudioSend()
    }

    override fun closeVideo(otherUserId: Int, type: Int) {
        val retV = LiveEngine.videoStopReceive(getVideoTrackInfo(otherUserId, type))
        Logger2.tag("lectureInfo")
        Logger2.log("closeVideo $otherUserId $type $retV")
    }

    override fun enterRoom(config: LiveConfig) {
        Logger2.log("live init ${config.roomId}")

        // Runs before the config is replaced, so the teardown log and stopped streams use the
        // previous room and user id.
        destroyEngine(true)

        this.config = config
        EngineSdk.enterLiveRoom(config, LiveRoomCallback(EngineMessageHandler(this, Looper.getMainLooper())))
    }

    override fun notifyRoomChanged(room: BaseLargeRoom?) {
        listeners?.forEach { it.get()?.onRoomChanged(room) }
    }

    /**
     * Unknown codes are ignored. For 2001 a non-true obj is reported as an error event instead of
     * entry. For 2008 and 2012 the connection is marked lost even when obj is not an
     * EngineErrorEvent, but then no callback runs. For 2004 a non-Long obj yields an offset of 0.
     */
    fun dispatchMessage(callback: LiveEngineCallback, message: Message) {
        val type = message.what
        when (type) {
            2000 -> {
                connected = true
                callback.onConnected()
            }
            2001 -> {
                if (message.obj == true) {
                    callback.onRoomEntered()
                } else {
                    callback.onError(EngineErrorEvent(-100, 0, 0, 6))
                }
            }
            2008,
            2012 -> {
                connected = false
                val obj = message.obj
                if (obj is EngineErrorEvent) {
                    ErrorResolver.report("/lectureInfo/engine/callbackOnDisconnected/$type", obj)
                    callback.onError(obj)
                } else {
                    return
                }
            }
            2009 -> callback.onHeartbeatException()
            2002 -> {
                callback.onVideoKeyframeReceived(message.arg1, message.arg2)
            }
            2003 -> {
                if (message.obj is IUserData) {
                    callback.onUserData(message.obj as IUserData)
                }
            }
            2010 -> {
                callback.onPushStreamFailed()
            }
            2004 -> {
                if (message.obj is Long) {
                    callback.onServerTimestampOffset((message.obj as Long))
                } else {
                    callback.onServerTimestampOffset(0)
                }
            }
            2006 -> callback.onNetworkMonitor()
            2005 -> callback.onNetworkSpeedTestResult()
            2013 -> callback.onRadioChannelConnected()
            2014 -> callback.onRadioChannelConnecting()
            2015 -> {
                if (message.obj is RadioMessage) {
                    callback.onRadioMessage(message.obj as RadioMessage)
                }
            }
        }
    }

    /**
     * status is true when called from enterRoom and false from stop.
     */
    fun destroyEngine(status: Boolean) {
        (FrogLogger.get() as FrogLogger).logger
                .extra("status", status)
                .extra("episodeId", config?.roomId ?: 0)
                .log("/lectureInfo/destroyLiveEngine")
        stopAllStreams()
        EngineSdk.leaveLiveRoom()
    }

    /**
     * Returns null when there is no trackProvider or no matching track, and callers pass that null
     * straight to the SDK.
     */
    fun getVideoTrackInfo(userId: Int, type: Int): VideoTrackInfo? {
        val tracks = trackProvider?.getVideoTrack(userId, type)
        Logger2.tag("lectureInfo")
        Logger2.log("getVideoTrackInfo userId:$userId, type:$type, info:${JsonHelper.toJson(tracks)}")
        return tracks
    }

    fun getAudioTrackInfo(userId: Int): AudioTrackInfo? {
        val tracks = trackProvider?.getAudioTrack(userId)
        Logger2.tag("lectureInfo")
        Logger2.log("getAudioTrackInfo userId:$userId, info:${JsonHelper.toJson(tracks)}")
        return tracks
    }
}
