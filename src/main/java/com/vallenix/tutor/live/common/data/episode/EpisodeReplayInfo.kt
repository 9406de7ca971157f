/*
 * Converts replay metadata into an EpisodeReplayInfoV2. toEpisodeReplayInfoV2 Base64-decodes
 * mediaInfo and parses it as a sequence of length-prefixed arrays. It keeps the trailing bytes as
 * decoded stream info and splits the arrays between a ControlMeta and a MediaMeta, together with
 * the chf and CHV string arrays. The parsed ReplayBuffers are cached on the object, so later calls
 * skip decoding. A malformed length prefix raises BufferUnderflowException, which is not caught
 * here.
 */
package com.vallenix.tutor.live.common.data.episode

import android.util.Base64

import com.vallenix.tutor.live.data.replay.OSSToken
import com.google.gson.annotations.SerializedName
import com.elmedor.pigeon.common.model.IData

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

class EpisodeReplayInfo(
    @SerializedName(value = "episodeId", alternate = ["id"]) val id: Int = 0,
    val dataVersion: Int = 1,

    val ossToken: OSSToken? = null,

    private val durationMs: Long = 0,
    val offlineSize: Double = 0.0,
    val slimOfflineSize: Long = 0,
    private val withSlimVersion: Boolean = false,
    private val summaryInfo: ReplaySummaryInfo? = null,

    private val resourceIds: Array<String>? = null,

    private val mediaInfo: String? = null,//Base64 media_info
    private val chf: Int = 0,
    private val userDataChunkCHV: Array<String>? = null,
    private val audioRtpChunkCHV: Array<String>? = null,
    private val audioRtcpChunkCHV: Array<String>? = null,
    private val videoRtpChunkCHV: Array<String>? = null,
    private val videoRtcpChunkCHV: Array<String>? = null,
    private val videoSlimRtpChunkCHV: Array<String>? = null,
    private val videoSlimRtcpChunkCHV: Array<String>? = null
) : IData {

    /**
     * Parsed form of mediaInfo; it stays null until a parse finishes, so a parse that throws is
     * attempted again on the next call.
     */
    private var replayMediaInfo: ReplayBuffers? = null

    /**
     * Reads an int count followed by that many longs. A count that is negative, or that needs more
     * than the remaining bytes, throws before any allocation; for example, a count of 3 with 20
     * bytes left throws, since 20 / 8 = 2.
     */
    private fun readChunkArray(bs: ByteBuffer): LongArray {
        val size = bs.int
        if (size < 0 || size > bs.remaining() / Long.SIZE_BYTES) {
            throw BufferUnderflowException()
        }
        return LongArray(size).also { ReplayBuffers.readLongs(bs, it) }
    }

    /**
     * Reads an int length and returns an empty array of that size for the caller to fill; a length
     * below zero or beyond the remaining bytes throws.
     */
    private fun newSizedByteArray(bs: ByteBuffer): ByteArray {
        val size = bs.int
        if (size < 0 || size > bs.remaining()) {
            throw BufferUnderflowException()
        }
        return ByteArray(size)
    }

    private fun newControlMeta(replayBuffers: ReplayBuffers) =
        ControlMeta(
            userDataChunks = replayBuffers.userDataChunks?.asList(),
            chf = chf,
            userDataChunkCHV = userDataChunkCHV?.asList()
        )

    /**
     * The Rtp CHV arrays go to the plain chunk CHV fields and the Rtcp ones to the Stu fields, for
     * audio, video and slim video alike.
     */
    private fun newMediaMeta(replayBuffers: ReplayBuffers) =
        MediaMeta(
            audioChunks = replayBuffers.audioChunks?.asList(),
            audioStuChunks = replayBuffers.audioStuChunks?.asList(),
            audioStuExpChunks = replayBuffers.audioStuExpChunks?.asList(),
            audioSpeakerChunks = replayBuffers.audioSpeakerChunks?.asList(),
            audioSpeakerFillChunks = replayBuffers.audioSpeakerFillChunks?.asList(),
            audioStuFillChunks = replayBuffers.audioStuFillChunks?.asList(),
            chf = chf,
            audioChunkCHV = audioRtpChunkCHV?.asList(),
            audioStuChunkCHV = audioRtcpChunkCHV?.asList(),
            videoChunkCHV = videoRtpChunkCHV?.asList(),
            videoStuChunkCHV = videoRtcpChunkCHV?.asList(),
            videoSlimChunkCHV = videoSlimRtpChunkCHV?.asList(),
            videoSlimStuChunkCHV = videoSlimRtcpChunkCHV?.asList()
        )

    fun toEpisodeReplayInfoV2(): EpisodeReplayInfoV2? {
        val replayMediaInfo = replayMediaInfo ?: ByteBuffer.wrap(
            Base64.decode(mediaInfo, Base64.DEFAULT)
        ).let { bs ->
            ReplayBuffers().run {
                // Skips a leading int and long header whose values are not used.
                bs.getInt()
                bs.getLong()
                // The five required arrays are read in this fixed order; reordering any call
                // shifts every later read.
                audioChunks = readChunkArray(bs)
                audioStuChunks = readChunkArray(bs)
                audioSpeakerChunks = readChunkArray(bs)
                audioStuExpChunks = readChunkArray(bs)
                userDataChunks = readChunkArray(bs)
                // Copies the rest of the buffer without moving its position
                bytes = ByteArray(bs.remaining()).also {
                    // bs.array() is the wrapped decoded array with offset zero, so position
                    // indexes it directly; bytes therefore also includes every optional section
                    // read below.
                    System.arraycopy(bs.array(), bs.position(), it, 0, bs.remaining())
                }
                val hasMoreBuffers = bs.hasRemaining()
                if (hasMoreBuffers) {
                    // Each call reads a length, then consumes that many bytes into an array that
                    // is thrown away, only to advance past two blocks.
                    bs.get(newSizedByteArray(bs))
                    bs.get(newSizedByteArray(bs))
                }
                val hasFillBuffers = bs.hasRemaining()
                // The fill arrays are read only if bytes remain after the two skipped blocks;
                // otherwise they are not set here.
                if (hasFillBuffers) {
                    audioSpeakerFillChunks = readChunkArray(bs)
                    audioStuFillChunks = readChunkArray(bs)
                }
                this
            }
        }.also {
            this@EpisodeReplayInfo.replayMediaInfo = it
        }
        // Returns null when any of the three arrays that the control and media meta depend on is
        // missing.
        if (replayMediaInfo.audioChunks == null || replayMediaInfo.audioStuChunks == null || replayMediaInfo.userDataChunks == null) {
            return null
        }
        val controlMeta = newControlMeta(replayMediaInfo)
        val metaInfo = newMediaMeta(replayMediaInfo)
        return EpisodeReplayInfoV2(
            id = id,
            dataVersion = dataVersion,

            duration = durationMs,
            ossToken = ossToken,
            offlineSize = offlineSize,
            slimOfflineSize = slimOfflineSize,
            withSlimVersion = withSlimVersion,
            summaryInfo = summaryInfo,
            controlMeta = controlMeta,
            mediaMeta = metaInfo
        ).apply {
            decodedStreamInfo = replayMediaInfo.bytes
            // Sets the resource ids on this object's summaryInfo, if there is one, after the V2
            // object is built.
            this@EpisodeReplayInfo.summaryInfo?.resourceIds = resourceIds?.asList()
        }
    }
}
