/*
 * Collects the streams announced as engine user data and builds audio and video track descriptions
 * from them on request. The listener from listenerLazy is the only writer of the map, so lookups
 * find nothing until it has received a matching StreamInfo.
 */
package com.vallenix.tutor.live.room

import com.vallenix.engine.sdk.api.AudioTrackInfo
import com.vallenix.engine.sdk.api.VideoTrackInfo
import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.common.StreamInfo
import com.vallenix.tutor.live.engine.wrappers.common.StreamKey
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto.StreamKeyProto

/**
 * Keeps the streams the room announces (StreamInfo, user data 20000) and hands out their tracks.
 * listenerLazy is the engine listener that feeds it.
 */
class SeekRequest : TrackProvider {

    private val streams = LinkedHashMap<StreamKey, StreamInfo>()

    val listenerLazy: Lazy<LiveEngineCallback> = lazy {
        object : LiveEngineCallback {
            override fun onUserData(data: IUserData) {
                if (data is StreamInfo) {
                    // A repeated key replaces the earlier info but keeps its place in the
                    // insertion order.
                    streams[data.key] = data
                }
            }
        }
    }

    override fun getAudioTrack(userId: Int): AudioTrackInfo? {
        // When a user has several audio streams, the first one in insertion order wins.
        val info = streams.values.firstOrNull {
            it.key.userId == userId && it.key.streamType == StreamKeyProto.StreamType.AUDIO
        } ?: return null
        return AudioTrackInfo(0, -1, userId, info.ssrc)
    }

    override fun getVideoTrack(userId: Int, type: Int): VideoTrackInfo? {
        val info = streams.values.firstOrNull {
            it.key.userId == userId && it.key.streamType == StreamKeyProto.StreamType.VIDEO
        } ?: return null
        return VideoTrackInfo(type, -1, userId, info.ssrc, info.fecSsrc, info.nackSsrc)
    }

    /**
     * Every video stream is listed under its own key with type 0, unlike getVideoTrack, which
     * passes the caller's type on.
     */
    override fun getVideoTracks(): Map<StreamKey, VideoTrackInfo> =
        streams.filterKeys { it.streamType == StreamKeyProto.StreamType.VIDEO }
            .mapValues { (key, info) -> VideoTrackInfo(0, -1, key.userId, info.ssrc, info.fecSsrc, info.nackSsrc) }
}
