package com.vallenix.tutor.live.room

import com.vallenix.engine.sdk.api.AudioTrackInfo
import com.vallenix.engine.sdk.api.VideoTrackInfo
import com.vallenix.tutor.live.engine.wrappers.common.StreamKey

/**
 * The audio and video tracks the room announces, looked up by user for the engine calls.
 */
interface TrackProvider {

    fun getAudioTrack(userId: Int): AudioTrackInfo?

    fun getVideoTrack(userId: Int, type: Int): VideoTrackInfo?

    fun getVideoTracks(): Map<StreamKey, VideoTrackInfo>
}
