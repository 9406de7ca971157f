/*
 * Lists the calls that the room and its presenters make on the live engine: entering and leaving,
 * listeners, user data, audio, video tracks, capture, beauty filters and stickers. Engine events
 * come back through the LiveEngineCallback listeners rather than through return values. The Int
 * results pass on the engine's status for each call.
 */
package com.vallenix.tutor.live.engine

import android.view.View
import com.vallenix.engine.record.AIStickerFilter
import com.vallenix.engine.render.filter.OutputBufferFilter
import com.vallenix.engine.sdk.api.CameraEventsHandler
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.room.large.BaseLargeRoom

/**
 * The live room engine as the room and its presenters drive it: room entry, user data, audio and
 * video tracks, stickers and listeners.
 */
interface LiveEngineController : EngineController {

    /**
     * Returns nothing; entry is reported later to the added listeners.
     */
    fun enterRoom(config: LiveConfig)

    fun stop()

    fun isConnected(): Boolean

    /**
     * A listener gets engine events only after it is added, and removeListener should pair with it
     * when the listener goes away.
     */
    fun addListener(callback: LiveEngineCallback)

    fun removeListener(callback: LiveEngineCallback)

    /**
     * Takes the same nullable BaseLargeRoom type as LiveEngineCallback.onRoomChanged.
     */
    fun notifyRoomChanged(room: BaseLargeRoom?)

    /**
     * Writing the data can throw IOException, so callers must handle that as well as a false
     * return.
     */
    @Throws(java.io.IOException::class)
    fun sendUserData(data: IUserData): Boolean

    fun startAudioSend(): Int

    fun stopAudioSend(): Int

    fun startReceiveAudio(otherUserId: Int): Int

    fun stopReceiveAudio(otherUserId: Int): Int

    fun startAudio(userId: Int)

    fun stopAllStreams()

    /**
     * userVideoView is nullable. closeVideo takes the same user id and track type to end a play
     * started here.
     */
    override fun playVideo(otherUserId: Int, type: Int, userVideoView: View?)

    override fun closeVideo(otherUserId: Int, type: Int)

    fun pauseVideo(otherUserId: Int, type: Int)

    /**
     * Capture renders under renderParent, and camera events go to the given handler.
     * stopVideoCapture takes the same track type.
     */
    fun startVideoCapture(type: Int, renderParent: View, handler: CameraEventsHandler): Int

    fun stopVideoCapture(type: Int): Int

    fun setCaptureDevice(enable: Boolean): Int

    fun enableBeautify(enable: Boolean, whitening: Double, smoothness: Double)

    /**
     * The local microphone level is a property, while other users' levels are read one by one with
     * getSpeechOutputLevel.
     */
    val speechInputLevel: Int

    fun getSpeechOutputLevel(userId: Int): Int

    fun playSticker(stickerPath: String): Int

    fun setAIStickerEnable(enable: Boolean): Int

    fun updateAIStickerFaceInfo(faceInfo: Array<AIStickerFilter.FaceInfo>): Int

    fun registerCameraDataCallback(callback: OutputBufferFilter.OutputBufferCallback): Int

    fun unRegisterCameraDataCallback(): Int
}
