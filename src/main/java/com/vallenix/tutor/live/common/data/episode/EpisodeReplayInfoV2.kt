/*
 * Holds one room's replay description as read by Gson and answers chunk and summary queries from
 * it. Chunk queries go through getChunkInfo, which builds a ReplayChunkInfo from mediaMeta,
 * controlMeta and radioMeta on first use and caches it in a transient field. Summary queries read
 * summaryInfo directly and return null when it is absent.
 */
package com.vallenix.tutor.live.common.data.episode

import androidx.collection.ArrayMap
import com.vallenix.tutor.live.data.replay.OSSToken
import com.vallenix.tutor.live.module.keynote.ResourceType
import com.google.gson.annotations.SerializedName
import com.elmedor.pigeon.common.model.IData

class EpisodeReplayInfoV2(
        @SerializedName("roomId") val id: Int = 0,
        val dataVersion: Int = 1,
        val duration: Long = 0L,
        val ossToken: OSSToken? = null,
        val offlineSize: Double = 0.0,
        val slimOfflineSize: Long = 0L,
        private val withSlimVersion: Boolean = false,
        private val summaryInfo: ReplaySummaryInfo? = null,
        private val mediaMeta: MediaMeta? = null,
        private val controlMeta: ControlMeta? = null,
        private val radioMeta: RadioMeta? = null
): IData {

    @Transient
    private var internalChunksInfo: ReplayChunkInfo? = null

    private fun newReplayChunkInfoOrNull(): ReplayChunkInfo? {
        val meta = mediaMeta ?: return null
        val ctrl = controlMeta ?: return null
        return ReplayChunkInfo(meta, ctrl, radioMeta)
    }

    /**
     * If either mediaMeta or controlMeta is missing, this returns null and caches nothing, so
     * every later call tries the build again. Once a build succeeds, each call returns that same
     * instance.
     */
    fun getChunkInfo(): ReplayChunkInfo? {
        var chunkInfo = internalChunksInfo
        if (chunkInfo == null) {
            chunkInfo = newReplayChunkInfoOrNull() ?: return null
            internalChunksInfo = chunkInfo
        }
        return chunkInfo
    }

    fun getBizInfos(): List<TBizInfo>? {
        return summaryInfo?.bizInfos
    }

    fun getImageMessageInfos(): List<TImageMessageInfo>? {
        return summaryInfo?.imageMessageInfos
    }

    fun getPageToInfo(): ReplayPageToInfo? {
        return summaryInfo?.pageToInfo
    }

    val requiredFeatures: List<Int>?
        get() = summaryInfo?.requiredFeatures

    /**
     * Every id in resourceIds gets an entry. An id that resourceTypes lacks maps to the code of
     * ResourceType.UNKNOWN. With no summary or no ids the result is an empty map, never null.
     */
    fun getResourceId2TypeMap(): ArrayMap<String, Int> {
        val map = ArrayMap<String, Int>()
        summaryInfo?.let { info ->
            info.resourceIds?.forEach {
                map[it] = info.resourceTypes?.get(it) ?: ResourceType.UNKNOWN.typeCode
            }
        }
        return map
    }

    internal var decodedStreamInfo: ByteArray? = null

    /**
     * A null result is not cached, so the lookup repeats on each call until the chunk info yields
     * stream info.
     */
    fun getStreamInfo(): ByteArray? {
        if (decodedStreamInfo == null) {
            decodedStreamInfo = getChunkInfo()?.streamInfo
        }
        return decodedStreamInfo
    }

    fun getTraceUserIds(): List<Int>? {
        return summaryInfo?.traceUserIds
    }

    fun checkChunkIndexWithType(type: ReplayDataType, chunkIndex: Int): Boolean {
        // Only an upper bound is checked here. Without chunk info the bound is Int.MAX_VALUE, so
        // every index below Int.MAX_VALUE passes.
        return chunkIndex < (getChunkInfo()?.chunkCount(type) ?: Int.MAX_VALUE)
    }

    fun chunkCount(type: ReplayDataType): Int {
        return getChunkInfo()?.chunkCount(type) ?: 0
    }

    fun chunkKey(type: ReplayDataType, chunkIndex: Int): String {
        val chunkInfo = getChunkInfo()
        // Example: with prefix "a/b", a type whose urlKey is "v" and index 3, the key is
        // "a/b/v/3". Without chunk info the key starts with "/".
        return "${chunkInfo?.chunkPathPrefix(type) ?: ""}/${type.urlKey}/$chunkIndex"
    }

    fun dirtyChunksMap(v: EpisodeReplayInfoV2?): ArrayMap<ReplayDataType, Int>? {
        // The full dirty map is used when the other info is missing or its dataVersion differs.
        // With the same version, the other side's chunk info must exist, or the result is null.
        val chunkInfo = if (v == null || v.dataVersion != dataVersion) {
            getChunkInfo()?.allDirtyChunksMap(v?.getChunkInfo())
        } else {
            v.getChunkInfo()?.let {
                getChunkInfo()?.dirtyChunksMap(it)
            }
        }
        return chunkInfo
    }

    fun isSlimReplayWithVideo(): Boolean {
        // This is true only when the slim flag is set and the chunk info reports more than zero
        // VIDEO_SLIM_RTP chunks.
        return withSlimVersion && (getChunkInfo()?.chunkCount(ReplayDataType.VIDEO_SLIM_RTP) ?: 0) > 0
    }

    fun locateChunkIndex(type: ReplayDataType, timeMilliSecond: Long): Int {
        // A result of -1 means no chunk info exists.
        return getChunkInfo()?.locateChunkIndex(type, timeMilliSecond, duration) ?: -1
    }

    fun lruCachePrefix(roomId: Int, type: ReplayDataType): String {
        // Slashes in the prefix become underscores: room 42 with prefix "a/b" gives "42_a_b".
        // Without chunk info the result is "42_".
        val pathPrefix = getChunkInfo()?.chunkPathPrefix(type)?.replace('/', '_') ?: ""
        return "${roomId}_$pathPrefix"
    }

    fun needFetchChunksMap(needVideo: Boolean): ArrayMap<ReplayDataType, Int>? {
        return getChunkInfo()?.needFetchChunksMap(needVideo, isSlimReplayWithVideo())
    }
}
