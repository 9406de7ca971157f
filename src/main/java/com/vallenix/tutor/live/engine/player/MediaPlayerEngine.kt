/*
 * Static facade over the SDK's MediaPlayerEngine. Every method forwards its arguments unchanged
 * and returns whatever the SDK call returns. @JvmStatic lets Java callers use
 * MediaPlayerEngine.start(id) without going through INSTANCE. Player-specific calls all take the
 * playerId as their first argument, while prepareAsync and ringBell take a file name instead.
 */
package com.vallenix.tutor.live.engine.player

import android.view.View

import com.vallenix.engine.sdk.api.MediaPlayerCallback
import com.vallenix.engine.sdk.api.VideoTrackInfo

object MediaPlayerEngine {

    const val DEFAULT_SEEK_TO_SEED_ID = 1

    /**
     * Forwards the id to the SDK's destroy and returns its result unchanged.
     */
    @JvmStatic
    fun destroy(playerId: Int) = com.vallenix.engine.sdk.api.MediaPlayerEngine.destroy(playerId)

    @JvmStatic
    fun getCurrentPositionMs(playerId: Int) =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.getPosition(playerId)

    @JvmStatic
    fun getDurationMs(playerId: Int) = com.vallenix.engine.sdk.api.MediaPlayerEngine.getDuration(
        playerId
    )

    @JvmStatic
    fun pause(playerId: Int) = com.vallenix.engine.sdk.api.MediaPlayerEngine.pause(playerId)

    @JvmStatic
    @JvmOverloads
    fun prepareAsync(
        fileName: String,
        view: View?,
        sendout: Boolean = false,
        playout: Boolean = true,
        videoTrackInfo: VideoTrackInfo? = null
    ) = com.vallenix.engine.sdk.api.MediaPlayerEngine.prepareAsync(
        fileName,
        view,
        sendout,
        playout,
        videoTrackInfo
    )

    @JvmStatic
    fun registerCallback(mediaPlayerCallback: MediaPlayerCallback) =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.registerCallback(mediaPlayerCallback)

    @JvmStatic
    fun ringBell(fileName: String, speed: Double) =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.ringBell(fileName, speed)

    /**
     * seekId goes to the SDK untouched and is the same kind of value that onSeekComplete reports
     * back with the playerId.
     */
    @JvmStatic
    fun seekTo(playerId: Int, targetMs: Long, seekId: Int) =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.seekTo(playerId, targetMs, seekId)

    @JvmStatic
    fun setLooping(id: Int, loop: Boolean) =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.setLooping(id, loop)

    @JvmStatic
    fun setSpeed(playerId: Int, speed: Double) =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.setSpeed(playerId, speed)

    @JvmStatic
    fun start(playerId: Int) = com.vallenix.engine.sdk.api.MediaPlayerEngine.start(playerId)
}
