/*
 * Uploads the current user's stored watch records on one background thread, sending one request
 * per episode. upload starts a task only when none is running and the network is available. The
 * task's completion callback, run from onPostExecute, clears the running flag. An episode's
 * records are deleted locally after a success or a 400 response. After any other status or an
 * exception they are kept and the failure is reported through FrogLogger.
 */
package com.vallenix.tutor.live.replay.stat

import android.os.AsyncTask
import com.vallenix.tutor.live.LiveAndroid
import com.elmedor.android.common.helper.NetworkHelper
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.network.api.ReplayWatchStatApi
import com.elmedor.common.log.Logger2
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ReplayWatchUploader {
    private val api by lazy {
        ReplayWatchStatApi()
    }

    /**
     * Set before a task starts and cleared when it finishes, so repeated upload calls do not start
     * overlapping tasks.
     */
    private var uploading = false
    /**
     * A single worker thread; the core size of 0 lets the idle thread end after 30 seconds.
     */
    private val executor by lazy {
        ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, LinkedBlockingQueue())
    }

    fun upload() {
        if (!uploading && NetworkHelper.isNetworkAvailable()) {
            uploading = true
            UploadTask {
                uploading = false
            }.executeOnExecutor(executor)
        }
    }

    class UploadTask(private val onComplete: ((Unit) -> Unit)?) : AsyncTask<Unit, Unit, Unit>() {
        override fun doInBackground(vararg params: Unit) {
            val userId = LiveAndroid.getDelegate().userId
            // Fetches all stored records for this user, across every episode.
            val records = ReplayWatchStats.dao.getRecordsForUser(userId)

            records.groupBy {
                // 按 episodeId 进行划分
                it.episodeId
            }.forEach { (episodeId, records) ->
                records.let {
                    ReplayWatchStatApi.UploadWatchRecordBody(it).writeJson()
                }.let { body ->
                    try {
                        api.uploadRecords(episodeId, body).execute().let {
                            // Only the records of this episode are deleted. Other episodes in the
                            // same run are handled on their own.
                            if (it.isSuccessful) {
                                // success:200
                                deleteUploaded(records, userId, episodeId)
                            } else if (it.code() == 400) {
                                // failed:400 发生不可恢复错误，删除本地数据
                                Logger2.warn("Upload replay watch record failed. errorCode 400. episodeId = $episodeId")
                                reportUploadFailure("400", null)
                                // A 400 response is treated as unrecoverable, so the records are
                                // dropped rather than sent again.
                                deleteUploaded(records, userId, episodeId)
                            } else {
                                // Other status codes leave the records stored, so a later upload
                                // sends them again.
                                Logger2.error("Upload replay watch record failed. episodeId = $episodeId")
                                reportUploadFailure("other", null)
                            }
                        }
                    } catch (e: Exception) {
                        Logger2.error("Upload replay watch record exception. episodeId = $episodeId exception = $e")
                        reportUploadFailure("exception", e)
                    }
                }
            }
        }

        private fun reportUploadFailure(errorType: String?, exception: Exception?) {
            FrogLogger.get()
                    .extra("errorType", errorType)
                    .extra("errMsg", exception?.message)
                    .log("/ReplayWatchStat/uploadFailed")
        }

        /**
         * Runs on the main thread after doInBackground returns, including when some episodes
         * failed.
         */
        override fun onPostExecute(result: Unit?) {
            onComplete?.invoke(Unit)
        }

        private fun deleteUploaded(records: List<ReplayWatchRecord>, userId: Int, episodeId: Int) {
            // 回调完成后，执行本地数据清理工作
            val endTime = records.maxByOrNull { it.startWatchTime }?.startWatchTime
            endTime?.let {
                Logger2.info("deleting records : episodeId = $episodeId endTime = $endTime")
                ReplayWatchStats.dao.deleteBefore(it, userId, episodeId)
            }
        }
    }
}
