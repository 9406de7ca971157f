/*
 * Concrete engine that adds remote video playback, user-data sending and AI sticker control on top
 * of BaseLiveEngine; most methods forward to LiveEngine and return its status code unchanged.
 */
package com.vallenix.tutor.live.engine

import android.view.View
import com.vallenix.engine.record.AIStickerFilter
import com.vallenix.engine.render.filter.OutputBufferFilter
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.frog.FrogLogger
import com.elmedor.common.log.Logger2
import java.io.ByteArrayOutputStream
import java.io.IOException

class LiveEngineImpl : BaseLiveEngine() {

    override fun playVideo(otherUserId: Int, type: Int, userVideoView: View?) {
        Logger2.log("live play")

        // A null or detached view aborts without touching the stored videoView.
        if (userVideoView == null || !userVideoView.isAttachedToWindow) return
        videoView = userVideoView

        val tracks = getVideoTrackInfo(otherUserId, type)
        videoView?.let {
            val ret = LiveEngine.videoStartReceive(tracks, it)
            Logger2.tag("lectureInfo")
            Logger2.log("startVideo $otherUserId $type $ret")
        }
    }

    /**
     * Logs the attempt, then returns false when disconnected, when the SDK returns -1, or when
     * serialization or sending throws. Exceptions are caught and logged here rather than
     * propagated.
     */
    @Throws(IOException::class)
    override fun sendUserData(data: IUserData): Boolean {
        (FrogLogger.get() as FrogLogger).logger
                .extra("status", connected)
                .extra("contentType", data.javaClass.simpleName)
                .log("/lectureInfo/engine/send")
        if (!connected) {
            return false
        }
        return try {
            val os = ByteArrayOutputStream()
            // UserDataHelper serializes the data into an in-memory buffer whose bytes become the
            // payload.
            UserDataHelper.write(os, data)
            val bytes = os.toByteArray()
            val ret = LiveEngine.sendUserData(bytes)
            ret != -1
        } catch (e: Exception) {
            (FrogLogger.get() as FrogLogger).logger
                    .extra("status", connected)
                    .extra("details", e.message)
                    .extra("contentType", data.javaClass.simpleName)
                    .log("/lectureInfo/engine/sendFailed")
            false
        }
    }

    override fun playSticker(stickerPath: String): Int {
        // A blank path is sent as an empty string; otherwise the config.json inside the sticker
        // directory is used, so "/a/b" becomes "/a/b/config.json". The logged contentType is the
        // last path segment, here "b", or the whole string when there is no slash.
        val path = if (stickerPath.isBlank()) {
            ""
        } else {
            stickerPath + "/config.json"
        }
        val result = LiveEngine.setAIStickerPath(path)
        (FrogLogger.get() as FrogLogger).logger
                .extra("status", result)
                .extra("contentType", stickerPath.substring(stickerPath.lastIndexOf('/') + 1))
                .log("Engine/Sticker/Play")
        return result
    }

    override fun setAIStickerEnable(enable: Boolean): Int {
        return LiveEngine.setAIStickerEnable(enable)
    }

    override fun updateAIStickerFaceInfo(faceInfo: Array<AIStickerFilter.FaceInfo>): Int {
        return LiveEngine.updateAIStickerFaceInfo(faceInfo)
    }

    override fun pauseVideo(otherUserId: Int, type: Int) {
        Logger2.log("live pauseVideo")
        // Pausing only stops receiving the track, so resuming needs a new playVideo call with an
        // attached view.
        closeVideo(otherUserId, type)
    }

    override fun registerCameraDataCallback(callback: OutputBufferFilter.OutputBufferCallback): Int {
        return LiveEngine.registerCameraDataCallback(callback)
    }

    override fun unRegisterCameraDataCallback(): Int {
        return LiveEngine.unRegisterCameraDataCallback()
    }
}
