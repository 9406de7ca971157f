/*
 * Lists the eight replay chunk streams, each with a private localKey and a public urlKey. The
 * companion helpers test for the audio RTP/RTCP types and for user data, and return false for
 * null.
 */
package com.vallenix.tutor.live.common.data.episode

enum class ReplayDataType(private val localKey: String, val urlKey: String) {
    VIDEO_RTP("replay_video_rtp_chunk", "video-rtp-chunks"),
    VIDEO_RTCP("replay_video_rtcp_chunk", "video-rtcp-chunks"),
    AUDIO_RTP("replay_audio_rtp_chunk", "audio-rtp-chunks"),
    AUDIO_RTCP("replay_audio_rtcp_chunk", "audio-rtcp-chunks"),
    VIDEO_SLIM_RTP("replay_video_slim_rtp_chunk", "video-slim-rtp-chunks"),
    VIDEO_SLIM_RTCP("replay_video_slim_rtcp_chunk", "video-slim-rtcp-chunks"),
    RADIO_DATA("radio_data_chunk", "radio-data-chunks"),
    USER_DATA("replay_cmd_chunk", "user-data-chunks");

    companion object {
        fun isAudio(type: ReplayDataType?): Boolean = type == AUDIO_RTP || type == AUDIO_RTCP
        fun isUserData(type: ReplayDataType?): Boolean = type == USER_DATA
    }

}
