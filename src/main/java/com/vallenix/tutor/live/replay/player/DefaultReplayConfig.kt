/*
 * Supplies the default replay configuration. It requests six data types: user data, broadcast, and
 * the audio and video RTP and RTCP packets. It also provides a producer filter.
 */
package com.vallenix.tutor.live.replay.player

import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import com.vallenix.tutor.live.replay.player.stream.ReplayPacketProducer

open class DefaultReplayConfig : ReplayConfig {

    override val dataTypes: ArrayList<ReplayDataType> = arrayListOf(
            ReplayDataType.USER_DATA,
            // 广播
            ReplayDataType.RADIO_DATA,
            // 音频 rtp 包
            ReplayDataType.AUDIO_RTP,
            // 音频 rtcp 包
            ReplayDataType.AUDIO_RTCP,
            // 视频 rtp 包
            ReplayDataType.VIDEO_RTP,
            // 视频 rtcp 包
            ReplayDataType.VIDEO_RTCP)

    /**
     * Keeps a producer only if ReplayDataType.isUserData or isAudio accepts its dataType.
     */
    override val packetFilter: (ReplayPacketProducer) -> Boolean = { producer ->
            ReplayDataType.isUserData(producer.dataType) || ReplayDataType.isAudio(producer.dataType)
        }
}
