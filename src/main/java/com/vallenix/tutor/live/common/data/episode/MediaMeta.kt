/*
 * Describes a replay's media chunks: an optional path prefix, encryption info and a stream info
 * string. It adds Long lists for the audio RTP/RTCP, video RTP/RTCP and slim video RTP/RTCP
 * chunks, each with a parallel string list. Every field defaults to null or zero.
 */
package com.vallenix.tutor.live.common.data.episode

import com.elmedor.pigeon.common.model.IData

class MediaMeta(
    val pathPrefix: String? = null,
    val encryptInfo: EncryptInfo? = null,
    val streamInfos: String? = null,
    val audioRtpChunks: List<Long>? = null,
    val audioRtcpChunks: List<Long>? = null,
    val videoRtpChunks: List<Long>? = null,
    val videoRtcpChunks: List<Long>? = null,
    val videoSlimRtpChunks: List<Long>? = null,
    val videoSlimRtcpChunks: List<Long>? = null,
    val chf: Int = 0,
    val audioRtpChunkCHV: List<String>? = null,
    val audioRtcpChunkCHV: List<String>? = null,
    val videoRtpChunkCHV: List<String>? = null,
    val videoRtcpChunkCHV: List<String>? = null,
    val videoSlimRtpChunkCHV: List<String>? = null,
    val videoSlimRtcpChunkCHV: List<String>? = null
): IData
