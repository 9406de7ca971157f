/*
 * Fetches each chunk the replay info marks as needed and decrypts it when chunk info is present.
 * Each chunk is streamed to disk with progress reports and then verified. A file that fails the
 * check is deleted and the unit throws. Chunks already on disk are not fetched again but are still
 * verified. Progress is the bytes found on disk at first read plus downloadedBytes, and the
 * progress listener is built with this unit. Cancellation is checked after each chunk.
 */
package com.vallenix.tutor.live.replay.unit.sync

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.util.FileUtils2
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.network.ProgressReporter
import com.vallenix.tutor.live.network.ProgressResponseBody
import com.vallenix.tutor.live.replay.DownloadContext
import com.vallenix.tutor.live.replay.OssClient
import com.vallenix.tutor.live.replay.unit.ReplayTaskBase
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.buffer
import okio.sink
import java.io.File
import java.util.concurrent.atomic.AtomicLong

/**
 * Download chunk data
 */

internal class ChunkSyncUnit(replayContext: DownloadContext): ReplayTaskBase<Unit>(replayContext) {

    /**
     * Stays null if creating the client fails, and the first missing chunk then throws
     * networkError.
     */
    private var ossClient: OssClient? = null
    @JvmField
    internal val existingBytesLazy : Lazy<AtomicLong> = lazy {
        var size = 0L
        replayOwner.run {
            replayInfo?.let { replayInfo ->
                replayInfo.needFetchChunksMap(replayOwner.offline)?.forEach {
                    val chunkType = it.key
                    val total = it.value
                    (0 .. total - 1).forEach {
                        val file = File(ReplayFileHelper.getChunkFilePath(replayInfo.id, replayInfo.dataVersion, chunkType, it))
                        if (file.exists()) {
                            size += file.length()
                        }
                    }
                }
            }
            return@lazy java.util.concurrent.atomic.AtomicLong(size)
        }
    }
    /**
     * Bytes from downloads in this run. It is internal, like existingBytesLazy, and
     * DownloadProgressListener receives this unit.
     */
    @JvmField
    internal var downloadedBytes : AtomicLong = AtomicLong()
    private val progressListenerLazy : Lazy<ProgressReporter> = lazy {
        DownloadProgressListener(this, replayContext)
    }

    override fun getProgress(): Long {
        return existingBytesLazy.value.get() + downloadedBytes.get()
    }

    override fun doExecute() {
        replayOwner.replayInfo?.let { replayInfo ->
            try {
                // A failure here is only logged, so the unit goes on and fails later at the first
                // chunk it has to download.
                ossClient = OssClient(replayInfo.ossToken)
            } catch (e: Exception) {
                FrogLogger.create().logger.extra("errMsg", e.message).info("/replayOfflineDownloadTask/initOssFailed")
            }
        }

        // download chunk data
        replayOwner.replayInfo?.let { replayInfo ->
            replayInfo.needFetchChunksMap(replayOwner.offline)?.forEach {
                val chunkType = it.key
                val total = it.value
                (0 .. total - 1).forEach {
                    val fileName = ReplayFileHelper.getChunkFilePath(replayInfo.id, replayInfo.dataVersion, chunkType, it)
                    val file : File = File(fileName)
                    // Only files missing on disk are downloaded, so a partial file left in place
                    // would never be fetched again.
                    if (!file.exists()) {
                        val objectKey = replayInfo.chunkKey(chunkType, it)
                        // A null client or a null response throws networkError.
                        val response = ossClient?.downloadChunk(replayOwner.episodeId, objectKey)
                                ?: throw DownloadContext.createException(LiveAndroid.ErrorType.networkError, "fetchChunkDataFailure")
                        var responseBody = DownloadContext.parseBody(response, "downloadChunkData")
                        // The whole body is read into memory. When decrypt returns non-null, the
                        // decrypted bytes replace the body; a null result keeps the raw bytes.
                        replayInfo.getChunkInfo()?.let {
                            val body = it.decrypt(chunkType, responseBody.bytes())
                            body?.let {
                                responseBody = it.toResponseBody()
                            }
                        }
                        // Wraps the body so that reading from it reports progress to the lazily
                        // built listener.
                        val body = ProgressResponseBody(responseBody, progressListenerLazy.value)
                        val sink = file.sink().buffer()
                        try {
                            sink.use { out ->
                                out.writeAll(body.source())
                                out.flush()
                            }
                        } catch (e: Exception) {
                            // Removes the partial file so the existence check above refetches it
                            // next time, then rethrows.
                            FileUtils2.deleteFile(file)
                            throw e
                        }
                    }

                    // If the file is still absent, the unit checks for cancellation and continues
                    // with the next index without verifying.
                    if (!file.exists()) {
                        replayOwner.checkCancelled()
                        return@forEach
                    }
                    // verify md5
                    val ins = file.inputStream()
                    // Only an explicit invalid result fails, so a null result, for example when
                    // there is no chunk info, counts as a pass.
                    val result = replayInfo.getChunkInfo()?.checkCHV(chunkType, it, ins)
                    // The stream is closed before a possible delete of the same file.
                    ins.close()
                    if (result?.valid == false) {
                        FileUtils2.deleteFile(file)
                        throw DownloadContext.createException(LiveAndroid.ErrorType.fileVerifyError, "md5Fail")
                    }

                    replayOwner.checkCancelled()
                }
            }
        }
    }

}
