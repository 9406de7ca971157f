/*
 * Answers per-ReplayDataType questions about replay chunks by reading controlMeta for USER_DATA,
 * radioMeta for RADIO_DATA and mediaMeta for every other type. The private chunks and chunkCHVs
 * lookups feed chunkCount, locateChunkIndex, checkCHV and the comparison in dirtyChunksMap.
 * chunkCountMap turns a list of types into a type-to-count map for dirtyChunksMap,
 * allDirtyChunksMap and needFetchChunksMap. When radioMeta is absent, radio lookups yield null, so
 * the radio count is 0 and decrypt returns the input bytes.
 */
package com.vallenix.tutor.live.common.data.episode

import android.util.Base64
import androidx.collection.ArrayMap
import com.elmedor.android.common.util.ChecksumUtils
import com.elmedor.pigeon.common.model.IData
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

class ReplayChunkInfo(
        private val mediaMeta: MediaMeta,
        private val controlMeta: ControlMeta,
        private val radioMeta: RadioMeta? = null
) : IData {
    companion object {
        /**
         * Counts come from info, not from the receiver; a type whose chunk list is null maps to 0,
         * and a repeated type just overwrites its entry.
         */
        private fun chunkCountMap(types: List<ReplayDataType>, info: ReplayChunkInfo): ArrayMap<ReplayDataType, Int> {
            return ArrayMap<ReplayDataType, Int>().apply {
                types.forEach {
                    put(it, info.chunkCount(it))
                }
            }
        }
    }

    /**
     * Expected checksum strings per type, matched to chunks by index; null when the meta has none
     * or radioMeta is absent.
     */
    private fun chunkCHVs(type: ReplayDataType): List<String>? {
        return when (type) {
            ReplayDataType.USER_DATA -> controlMeta.userDataChunkCHV
            ReplayDataType.RADIO_DATA -> radioMeta?.radioChunkCHV
            ReplayDataType.VIDEO_RTP -> mediaMeta.videoRtpChunkCHV
            ReplayDataType.VIDEO_RTCP -> mediaMeta.videoRtcpChunkCHV
            ReplayDataType.AUDIO_RTP -> mediaMeta.audioRtpChunkCHV
            ReplayDataType.AUDIO_RTCP -> mediaMeta.audioRtcpChunkCHV
            ReplayDataType.VIDEO_SLIM_RTP -> mediaMeta.videoSlimRtpChunkCHV
            ReplayDataType.VIDEO_SLIM_RTCP -> mediaMeta.videoSlimRtcpChunkCHV
        }
    }

    /**
     * Per-type chunk positions, which locateChunkIndex compares against a playback position; null
     * when the meta has none.
     */
    private fun chunks(type: ReplayDataType): List<Long>? {
        return when (type) {
            ReplayDataType.USER_DATA -> controlMeta.userDataChunks
            ReplayDataType.RADIO_DATA -> radioMeta?.radioChunks
            ReplayDataType.VIDEO_RTP -> mediaMeta.videoRtpChunks
            ReplayDataType.VIDEO_RTCP -> mediaMeta.videoRtcpChunks
            ReplayDataType.AUDIO_RTP -> mediaMeta.audioRtpChunks
            ReplayDataType.AUDIO_RTCP -> mediaMeta.audioRtcpChunks
            ReplayDataType.VIDEO_SLIM_RTP -> mediaMeta.videoSlimRtpChunks
            ReplayDataType.VIDEO_SLIM_RTCP -> mediaMeta.videoSlimRtcpChunks
        }
    }

    /**
     * Decodes the Base64 streamInfos from mediaMeta, giving an empty array when it is null.
     */
    val streamInfo: ByteArray
        get() = mediaMeta.streamInfos?.let { Base64.decode(it, Base64.DEFAULT) } ?: ByteArray(0)

    /**
     * Only the argument's data is used: every type is mapped to info's count, and a null info
     * yields an empty map.
     */
    fun allDirtyChunksMap(info: ReplayChunkInfo?): ArrayMap<ReplayDataType, Int> {
        return if (info != null) chunkCountMap(ReplayDataType.values().toList(), info) else ArrayMap()
    }

    fun chunkPathPrefix(type: ReplayDataType): String? {
        return when (type) {
            ReplayDataType.USER_DATA -> controlMeta.pathPrefix
            ReplayDataType.RADIO_DATA -> radioMeta?.pathPrefix
            else -> mediaMeta.pathPrefix
        }
    }

    /**
     * If the matching meta or its encryptInfo is missing, the input bytes come back unchanged.
     */
    fun decrypt(type: ReplayDataType, bytes: ByteArray): ByteArray {
        return when (type) {
            ReplayDataType.USER_DATA -> controlMeta.encryptInfo?.decrypt(bytes)
            ReplayDataType.RADIO_DATA -> radioMeta?.encryptInfo?.decrypt(bytes)
            else -> mediaMeta.encryptInfo?.decrypt(bytes)
        }
                ?: bytes
    }


    @Throws(IOException::class)
    fun checkCHV(type: ReplayDataType, index: Int, bs: ByteArray): ChunkCheckResult = checkCHV(type, index, ByteArrayInputStream(bs))

    @Throws(IOException::class)
    fun checkCHV(type: ReplayDataType, index: Int, inputStream: InputStream): ChunkCheckResult {
        // For RADIO_DATA without radioMeta, chf is 0, so the check below is skipped.
        val chf = when (type) {
            ReplayDataType.USER_DATA -> controlMeta.chf
            ReplayDataType.RADIO_DATA -> radioMeta?.chf ?: 0
            else -> mediaMeta.chf
        }
        // Every skip path reports a pass with an empty expected value.
        if (chf <= 0) {
            return ChunkCheckResult(true, "")
        }
        val targetList = chunkCHVs(type) ?: return ChunkCheckResult(true, "")
        // A checksum list that does not line up with the chunk count is treated as unverifiable
        // rather than failed.
        if (targetList.size != chunkCount(type)) {
            return ChunkCheckResult(true, "")
        }
        // An out-of-range index gives null here and therefore passes.
        val targetCHV = targetList.getOrNull(index)
        if (targetCHV.isNullOrBlank()) {
            return ChunkCheckResult(true, "")
        }
        // Reads the stream to hash it, and the comparison ignores case, so "AB12" matches "ab12".
        val channelCHV = ChecksumUtils.hexChecksum(inputStream)
        inputStream.close()
        val isChecked = targetCHV.equals(channelCHV, true)
        return ChunkCheckResult(isChecked, targetCHV)
    }

    // Index of the last chunk starting at or before the position, never below 0.
    fun locateChunkIndex(type: ReplayDataType, position: Long, duration: Long): Int {
        // Position 0 returns index 0 even when no chunks exist.
        if (position == 0L) {
            return 0
        }
        if (position > duration) {
            return -1
        }
        // Scans from the last index backwards. With positions [0, 5000, 10000], position 7000
        // gives 1 and 10000 gives 2. A position before the first start finds nothing and is lifted
        // to 0. A null or empty list gives -1.
        val positions = chunks(type)
        return if (positions != null && positions.isNotEmpty()) {
            maxOf(0, (positions.indices).reversed().find {
                positions[it] <= position
            } ?: -1)
        } else {
            -1
        }
    }

    fun chunkCount(type: ReplayDataType): Int {
        val chunks = chunks(type)
        return chunks?.size ?: 0
    }

    /**
     * Compares the receiver's lists with info's. A type is dirty when chunk counts differ,
     * checksum list sizes differ (null versus an empty list counts as different), or any checksum
     * differs at the same index, e.g. [a,b] versus [a,c]. The map values are info's counts.
     */
    fun dirtyChunksMap(info: ReplayChunkInfo): ArrayMap<ReplayDataType, Int> {
        val dirtyDates = mutableListOf<ReplayDataType>().apply {
            ReplayDataType.values().forEach {
                val infoCount = info.chunkCount(it)
                val currentCount = chunkCount(it)
                val infoCHVs = info.chunkCHVs(it)
                val currentCHVs = chunkCHVs(it)
                if (infoCount != currentCount
                        || currentCHVs?.size != infoCHVs?.size
                        || (currentCHVs?.indices?.any { index ->
                            (currentCHVs[index] != infoCHVs?.getOrNull(index))
                        } == true)
                ) {
                    add(it)
                }
            }
        }
        return chunkCountMap(dirtyDates, info)
    }

    /**
     * User, radio and audio data are always included. Full video is added when not slim. Slim
     * video is added only when isSlim and checkSlim are set and slim RTP chunks exist; otherwise
     * no video type is fetched. Counts come from this instance.
     */
    fun needFetchChunksMap(isSlim: Boolean, checkSlim: Boolean): ArrayMap<ReplayDataType, Int> {
        val datas = mutableListOf<ReplayDataType>(
                ReplayDataType.USER_DATA,
                ReplayDataType.RADIO_DATA,
                ReplayDataType.AUDIO_RTCP,
                ReplayDataType.AUDIO_RTP
        )
        val hasSlim = checkSlim && (mediaMeta.videoSlimRtpChunks?.size ?: 0) > 0
        if (!isSlim) {
            datas.add(ReplayDataType.VIDEO_RTCP)
            datas.add(ReplayDataType.VIDEO_RTP)
        } else {
            if (hasSlim) {
                datas.add(ReplayDataType.VIDEO_SLIM_RTCP)
                datas.add(ReplayDataType.VIDEO_SLIM_RTP)
            }
        }
        return chunkCountMap(datas, this)
    }
}
