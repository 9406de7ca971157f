/*
 * Downloads each business info entry listed in the replay info and writes it to a file whose path
 * is built from the episode, type and key. The downloader is created lazily on first use. A null
 * body writes nothing. A failed write is logged and swallowed, so the remaining entries are still
 * fetched.
 */
package com.vallenix.tutor.live.replay.unit.sync

import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.biz.BizDownloader
import com.vallenix.tutor.live.replay.DownloadContext
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask
import com.vallenix.tutor.live.replay.unit.ReplayTaskBase
import java.io.IOException

/**
 * Download biz info
 */

internal class BizInfoSyncUnit(replayContext: DownloadContext): ReplayTaskBase<Unit>(replayContext) {

    private val bizClientLazy = lazy { BizDownloader() }

    override fun doExecute() {
        replayOwner.replayInfo?.getBizInfos()?.forEach {
            val type = it.type
            // Entries without a key are skipped.
            val key = it.key ?: return@forEach
            val body = bizClientLazy.value.fetchFromDomains(replayOwner.episodeId, type, key)
            body?.let {
                val filePath = ReplayFileHelper.getBizInfoFilePath(replayOwner.episodeId, type, key)
                try {
                    DownloadContext.writeFileAtomically(filePath, it.bytes())
                } catch (e: Exception) {
                    // Only download errors and IO failures are reported to the episode logger.
                    // Every failure gets a debug log and none is rethrown.
                    if (e is ReplayOfflineDownloadTask.DownloadErrorException || e is IOException) {
                        replayOwner.logger.extra("episodeId", replayOwner.episodeId).error("httpServerError")
                    }
                    FrogLogger.create().logger.extra("errMsg", e.message).debug("/replayOfflineDownloadTask/downloadBizInfos/error")
                }

            }
        }
    }

}
