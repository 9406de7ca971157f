/*
 * Fetches the episode's replay info and resource info and stores them on the shared context. It
 * then checks free storage against the reported offline size and deletes chunk files that are
 * dirty relative to the previously saved replay info. Finally it saves the new replay info and
 * notifies the task. The dirty-data step must read the old saved file before the new info
 * overwrites it.
 */
package com.vallenix.tutor.live.replay.unit.sync

import android.os.StatFs
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.common.data.episode.ReplayResourceInfo
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.network.api.ReplayApi
import com.vallenix.tutor.live.replay.DownloadContext
import com.vallenix.tutor.live.replay.unit.ReplayTaskBase
import com.elmedor.android.common.helper.JsonHelper
import java.io.File

/**
 * Fetch replay meta data.
 */

internal class ReplayMetaSyncUnit(replayContext: DownloadContext): ReplayTaskBase<Unit>(replayContext) {

    private val apiLazy: Lazy<ReplayApi> = lazy {
        ReplayApi()
    }
    /**
     * This unit does not report byte progress.
     */
    override fun getProgress(): Long {
        return 0
    }


    override fun doExecute() {
        replayOwner.checkCancelled()
        val episodeResponse = apiLazy.value.getReplayInfo(replayOwner.episodeId).execute()
        val isMetaSuccess = episodeResponse.isSuccessful
        // An unsuccessful or non-200 response is only logged here, and parsing is still attempted.
        val offline = episodeResponse.code() == 200
        if (!isMetaSuccess || !offline) {
            replayOwner.logger.extra("episodeId", replayOwner.episodeId).error("metaError")
        }
        replayOwner.replayInfo = DownloadContext.parseBody(episodeResponse, "fetchReplayInfo")
        val resourcesResponse = apiLazy.value.getReplayResourceInfo(replayOwner.episodeId).execute()
        val isResourceSuccess = resourcesResponse.isSuccessful
        val offlineResource = resourcesResponse.code() == 200
        if (!isResourceSuccess || !offlineResource) {
            replayOwner.logger.extra("episodeId", replayOwner.episodeId).error("metaError")
        }
        val resourceInfo: ReplayResourceInfo = DownloadContext.parseBody(resourcesResponse, "fetchReplayResourceInfo")
        replayOwner.resources = resourceInfo.dynamicContents

        val replayInfo = replayOwner.replayInfo
        // Falls back to 10 MiB (10 × 1024 × 1024 = 10485760 bytes) when the replay info has no
        // offline size.
        val requiredSpace = replayInfo?.offlineSize?.toLong() ?: 10L * 1024 * 1024
        val isEnoughDiskSpace = try {
            val dataPath = File(LiveAndroid.getDelegate().getStorageRootPath()).path
            val stat = StatFs(dataPath)
            // Free bytes are available blocks times block size. For example, 1000 blocks of 4096
            // bytes give 4096000 bytes, which fails against 10485760. The comparison is strict.
            stat.availableBlocks.toLong() * stat.blockSize > requiredSpace
        } catch (ingore: Exception) {
            // Any error while reading storage stats is treated as not enough space.
            false
        }
        if (!isEnoughDiskSpace) {
            throw DownloadContext.createException(LiveAndroid.ErrorType.fullDiskError, "notEnoughSpaceError")
        }


        // delete dirty data
        replayInfo?.let {
            // Reads the info saved under the same id and data version, which the write further
            // below then replaces.
            val lastReplayInfoFilePath = ReplayFileHelper.getReplayInfoFilePath(it.id, it.dataVersion)
            val lastReplayInfoJson = ReplayFileHelper.readFileBytes(lastReplayInfoFilePath)
            val lastReplayInfo = lastReplayInfoJson?.let { json ->
                JsonHelper.fromJson(String(json), EpisodeReplayInfoV2::class.java)
            }
            it.dirtyChunksMap(lastReplayInfo)?.forEach {
                val chunkType = it.key
                val count = it.value
                (0 .. count - 1).forEach {
                    val filePath = ReplayFileHelper.getChunkFilePath(replayInfo.id, replayInfo.dataVersion, chunkType, it)
                    File(filePath).delete()
                }
            }

        }

        replayOwner.replayInfo?.let {
            // Saves the new info so the next run compares against it.
            val replayInfoFilePath = ReplayFileHelper.getReplayInfoFilePath(it.id, it.dataVersion)
            val json = JsonHelper.toJson(it)
            DownloadContext.writeFileAtomically(replayInfoFilePath, json.toByteArray())
        }


        // The task is notified only after the space check and saving have succeeded.
        replayOwner.task.onStart()
        replayOwner.task.onProgressUpdate()
    }

}
