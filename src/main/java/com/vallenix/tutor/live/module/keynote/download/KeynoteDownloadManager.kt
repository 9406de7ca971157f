/*
 * Downloads keynote PDFs one at a time and converts each into page images, choosing work from task
 * groups kept in per-priority lists. addTaskGroup and removeTaskGroup edit those lists, then call
 * startNextTask, which runs a DownloadTask on a one-thread executor for the first ready group's
 * current target. Each task resolves a path, reuses an existing PDF or cached images, and
 * otherwise fetches from server-provided URL templates or the first available CDN. It checks the
 * MD5 when resource info exists, renames the temp file into place and converts it. serverUrls, the
 * CDN availability flags and currentTask are shared across tasks, and onPostExecute reports to the
 * listener and chains to the next task.
 */
package com.vallenix.tutor.live.module.keynote.download

import android.os.AsyncTask
import android.text.TextUtils
import com.vallenix.pdfrender.PDFCore
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.util.FileUtils2
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.keynote.ResourceInfo
import com.vallenix.tutor.live.network.ProgressReporter
import com.vallenix.tutor.live.network.ProgressResponseBody
import com.vallenix.tutor.live.network.api.KeynoteApi
import com.elmedor.android.common.util.MD5Utils
import com.elmedor.common.log.Logger2
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

object KeynoteDownloadManager {

    /**
     * Exposes the object itself as a static field so Java callers can write
     * KeynoteDownloadManager.instance.
     */
    @JvmField
    val instance = this

    /**
     * startNextTask checks these in the order UI, NORMAL, BACKGROUND, which does not follow the
     * declaration order.
     */
    enum class PRIORITY { BACKGROUND, NORMAL, UI}

    /**
     * getDownloadPath must return a non-blank path or prepare fails with fileOpsError; a null
     * getResourceInfo result skips MD5 checks.
     */
    interface DownloadTarget {
        val episodeId: Int
        val resourceId: String
        val downloadListener: DownloadListener2?

        fun getResourceInfo(resourceId: String): ResourceInfo?

        fun getDownloadPath(resourceId: String): String
    }

    /**
     * onSuccess and onFailure come from onPostExecute, on the thread AsyncTask posts results to;
     * onStart fires only when no reusable file or images exist.
     */
    interface DownloadListener2 {
        fun onStart(episodeId: Int, resourceId: String)
        fun onSuccess(episodeId: Int, resourceId: String, downloadPath: String, fromCache: Boolean)
        fun onFailure(episodeId: Int, resourceId: String, downloadPath: String,
                errorType: LiveAndroid.ErrorType, errMsg: String?, httpCode: Int)
        fun onProgress(bytes: Long, total: Long, isDone: Boolean)
    }

    /**
     * Only the first group in each priority list is ever considered; a null downloadTarget means
     * the group has finished.
     */
    abstract class TaskGroup constructor(val priority: PRIORITY){
        abstract val isReady: Boolean
        abstract val episodeId: Int
        abstract val downloadTarget: DownloadTarget?
    }

    // urls on server side
    @Volatile private var serverUrls: List<String>? = null
    // task groups
    private val taskGroups = mutableMapOf<PRIORITY, MutableList<TaskGroup>>()
    // cdn scheduler
    private val scheduler: KeynoteCDNSelector = KeynoteCDNHelper()
    // api
    var api = KeynoteApi()
    // current task
    var currentTask: DownloadTask? = null
    /**
     * A single thread makes downloads run serially, even when startNextTask queues a new task
     * while another is still running.
     */
    private val executor: Executor = Executors.newFixedThreadPool(1)

    /**
     * A UI list holds at most one group: a new UI group replaces the old one, and re-adding the
     * same group changes nothing. Other priorities move or insert the group at the front, so
     * NORMAL [A, B] becomes [B, A] after adding B.
     */
    @Synchronized
    fun addTaskGroup(group: TaskGroup) {
        Logger2.tag(TAG)
        Logger2.d("addTaskGroup:" + group.episodeId)

        var groupList: MutableList<TaskGroup>? = taskGroups[group.priority]
        if (groupList == null) {
            groupList = mutableListOf()
            taskGroups.put(group.priority, groupList)
        }
        if (PRIORITY.UI == group.priority) {
            if (!groupList.contains(group)) {
                groupList.clear()
                groupList.add(group)
            }
        } else {
            if (groupList.contains(group)) {
                groupList.remove(group)
                groupList.add(0, group)
            } else {
                groupList.add(0, group)
            }
        }
        scheduler.resetCdns()
        startNextTask()
    }

    /**
     * This does not cancel the running task; the new task waits behind it on the executor, and
     * replacing currentTask stops the older task from chaining in onPostExecute.
     */
    @Synchronized
    fun startNextTask() {
        var nextTaskGroup: TaskGroup? = null
        for (priority in arrayOf(PRIORITY.UI, PRIORITY.NORMAL, PRIORITY.BACKGROUND)) {
            val groups = taskGroups[priority]
            if (groups != null && groups.isNotEmpty()) {
                // A head group that is not ready lets lower priorities be tried, but a ready head
                // with no target ends the search below.
                if (groups[0].isReady) {
                    nextTaskGroup = groups[0]
                    break
                }
            }
        }
        Logger2.tag(TAG)
        if (nextTaskGroup == null) {
            Logger2.d("noTaskToStart")
            return
        }
        val nextTask = nextTaskGroup.downloadTarget
        if (nextTask == null) {
            Logger2.d("all task was finished episodeId=${nextTaskGroup.episodeId}")
            return
        }
        Logger2.d("start: episodeId=${nextTask.episodeId}, resourceId=${nextTask.resourceId}")
        val task = DownloadTask()
        task.executeOnExecutor(executor, nextTask)
        currentTask = task
    }

    /**
     * Removing a group does not cancel a download already started for it.
     */
    @Synchronized
    fun removeTaskGroup(group: TaskGroup) {
        Logger2.tag(TAG)
        Logger2.d("removeTaskGroup:" + group.episodeId)
        val groups = taskGroups[group.priority]
        groups?.remove(group)
        scheduler.resetCdns()
        startNextTask()
    }

    /**
     * The lateinit fields are set in prepare, and error stays "unknown" until a failure replaces
     * it.
     */
    class DownloadTask : AsyncTask<DownloadTarget, Void, Boolean>() {

        private lateinit var target: DownloadTarget
        private lateinit var resourceId: String
        private lateinit var downloadPath: String
        private var fromCache: Boolean = false
        private var error = DownloadException2(LiveAndroid.ErrorType.unknown, "unknown")

        /**
         * Reads target lazily, so it relies on prepare having set target before any bytes arrive.
         */
        private val progressCallback = object : ProgressReporter(1024 * 50L) {
            override fun onProgress(bytes: Long, total: Long, isDone: Boolean) {
                target.downloadListener?.onProgress(bytes, total, isDone)
            }
        }

        /**
         * Any Throwable becomes a false result with an error for onPostExecute; DownloadException2
         * keeps its own type and code, and anything else becomes unknown.
         */
        override fun doInBackground(vararg params: DownloadTarget): Boolean {
            try {
                prepare(*params)
                fetchServerUrls()
                // Reads the volatile field once so the check and the download use the same list.
                val urls: List<String>? = serverUrls
                if (urls == null || urls.isEmpty()) {
                    downloadFromCdn(resourceId)
                } else {
                    downloadFromUrls(resourceId, urls)
                }
            } catch (e: DownloadException2) {
                Logger2.tag(TAG)
                Logger2.w("download keynote error: " + "${e.errorType} : ${e.message}")
                FrogLogger.get()
                        .withValue("errorType", e.errorType)
                        .withValue("errMsg", e.message)
                        .withValue("resourceId", resourceId)
                        .warn("/keynoteManager/derived/pdfDownloadError")
                error = e
                return false
            } catch (e: Throwable) {
                Logger2.tag(TAG)
                Logger2.e(e, "download keynote error")
                val errMsg = e.message ?: "unknown"
                val errorType = LiveAndroid.ErrorType.unknown
                FrogLogger.get()
                        .withValue("errorType", errorType)
                        .withValue("errMsg", errMsg)
                        .withValue("resourceId", resourceId)
                        .warn("/keynoteManager/derived/pdfDownloadError")
                error = DownloadException2(errorType, errMsg)
                return false
            }
            return true
        }

        @Throws(DownloadException2::class)
        fun prepare(vararg params: DownloadTarget) {
            // Only the first target passed to executeOnExecutor is used.
            target = params[0]
            resourceId = target.resourceId
            downloadPath = target.getDownloadPath(resourceId)
            if (downloadPath.isBlank()) {
                throw DownloadException2(LiveAndroid.ErrorType.fileOpsError, "getDownloadTargetNull")
            }
        }

        /**
         * An empty body or an IOException stores an empty list, so later tasks go straight to the
         * CDNs. A null body leaves serverUrls null, so the next task asks again.
         */
        fun fetchServerUrls() {
            if (serverUrls != null) {
                return
            }
            var urls: List<String>?
            try {
                val res = api.getKeynoteUrls().execute()
                val body = res.body()
                if (body != null && body.isEmpty()) {
                    urls = emptyList()
                } else {
                    urls = body
                }
            } catch (e: IOException) {
                Logger2.tag(TAG)
                Logger2.e(e, "")
                urls = emptyList()
            }
            serverUrls = urls
        }

        @Throws(DownloadException2::class)
        fun downloadFromCdn(resourceId: String) {
            this@DownloadTask.checkCancelled()
            if (this@DownloadTask.tryUseExisting(resourceId)) {
                this@DownloadTask.fromCache = true
                return
            }

            this@DownloadTask.target.downloadListener?.onStart(target.episodeId, resourceId)

            // first cdn still marked as available
            val cdn = KeynoteCDN.values().firstOrNull { it.isAvailable }
            val url = cdn?.getKeynoteDownloadUrl(resourceId)
            if (cdn == null || url == null) {
                throw DownloadException2(LiveAndroid.ErrorType.networkError, "no available cdn.")
            }
            try {
                val res = api.downloadKeynote(url).execute()
                val body = res.body()
                if (res.isSuccessful && body != null) {
                    this@DownloadTask.saveResponse(resourceId, url, downloadPath, body)
                } else if (scheduler.hasAvailableCdn()) {
                    this@DownloadTask.markCdnUnavailable(resourceId, url)
                } else {
                    // The HTTP status is kept in the exception's code and later passed to
                    // onFailure as httpCode.
                    throw DownloadException2(LiveAndroid.ErrorType.networkError, res.message(),
                            res.code())
                }
            } catch (e: IOException) {
                if (scheduler.hasAvailableCdn()) {
                    this@DownloadTask.markCdnUnavailable(resourceId, url)
                } else {
                    throw DownloadException2(LiveAndroid.ErrorType.networkError, e.message)
                }
            }
        }

        @Throws(DownloadException2::class)
        fun downloadFromUrls(resourceId: String, serverUrls: List<String>) {
            if (tryUseExisting(resourceId)) {
                this.fromCache = true
                return
            }

            target.downloadListener?.onStart(target.episodeId, resourceId)

            val urlSize = serverUrls.size
            for (i in 0 until urlSize) {
                // Replaces every literal "%d" with the episode id and every "%s" with the resource
                // id, so "/k/%d/%s.pdf" with episode 12 and resource "ab" becomes "/k/12/ab.pdf".
                val url = serverUrls[i].replace("%d", target.episodeId.toString()).replace("%s", resourceId)
                try {
                    val res = api.downloadKeynote(url).execute()
                    if (res.isSuccessful && res.body() != null) {
                        val body = res.body()
                        saveResponse(resourceId, url, downloadPath, body!!)
                        break
                    } else if (i == urlSize - 1) {
                        throw DownloadException2(LiveAndroid.ErrorType.networkError,
                                "unable to download keynote with server provided urls")
                    }
                } catch (e: IOException) {
                    if (i == urlSize - 1) {
                        throw DownloadException2(LiveAndroid.ErrorType.networkError,
                                e.toString())
                    }
                    continue
                }

            }
        }

        @Throws(DownloadException2::class)
        fun saveResponse(resourceId: String, url: String, filePath: String, body: ResponseBody) {
            this@DownloadTask.checkCancelled()
            val tempFile = File(filePath + ".tmp")
            try {
                body.use {
                    val progressBody = ProgressResponseBody(body, progressCallback)
                    tempFile.sink().buffer().use { downloadFileSink ->
                        downloadFileSink.writeAll(progressBody.source())
                        downloadFileSink.flush()
                    }
                }
            } catch (e: IOException) {
                throw DownloadException2(LiveAndroid.ErrorType.fileOpsError, e.message)
            }

            val remoteInfo = target.getResourceInfo(resourceId)
            // Without resource info, the file is accepted without verification.
            if (remoteInfo == null) {
                renameAndConvert(tempFile.absolutePath, filePath)
                return
            }
            val md5 = MD5Utils.getFileMd5(tempFile)
            if (md5.equals(remoteInfo.md5, ignoreCase = true)) {
                renameAndConvert(tempFile.absolutePath, filePath)
            } else if (scheduler.hasAvailableCdn()) {
                markCdnUnavailable(resourceId, url)
            } else {
                // The error text carries both hashes, the URL and the byte length to help diagnose
                // the bad file.
                val length = tempFile.length()
                val errMsg = StringBuilder().apply {
                    append("wrongMd5:").append(md5).append(", md5:").append(remoteInfo.md5)
                    append(";url:").append(url).append(";length:").append(length)
                }
                throw DownloadException2(LiveAndroid.ErrorType.fileVerifyError,
                        "pdfMd5VerifyFail:" + errMsg.toString())
            }
        }

        @Throws(DownloadException2::class)
        fun renameAndConvert(tempFilePath: String, targetPath: String) {
            if (TextUtils.isEmpty(targetPath)
                    || !FileUtils2.isFileExist(tempFilePath) || !File(tempFilePath).renameTo(File(targetPath))) {
                throw DownloadException2(LiveAndroid.ErrorType.fileOpsError, "renameFileFail:$tempFilePath")
            }
            convertToImages(targetPath)
        }

        @Throws(DownloadException2::class)
        fun tryUseExisting(resourceId: String): Boolean {
            val remoteInfo = target.getResourceInfo(resourceId)
            val pdfExists = FileUtils2.isFileExist(downloadPath)
            var md5Conflict = false
            if (pdfExists && remoteInfo != null) {
                md5Conflict = !MD5Utils.getFileMd5(File(downloadPath)).equals(remoteInfo.md5, ignoreCase = true)
            }
            if (pdfExists && !md5Conflict) {
                convertToImages(downloadPath)
                return true
            } else {
                if (KeynoteConvertHelper.hasCachedImage(downloadPath)) {
                    Logger2.tag(TAG)
                    Logger2.d("converted:" + downloadPath)
                    return true
                }
                FileUtils2.deleteFile(downloadPath)
                return false
            }
        }

        @Throws(DownloadException2::class)
        fun markCdnUnavailable(resourceId: String, url: String) {
            checkCancelled()
            Logger2.tag("CNDHelper")
            Logger2.d("set CDN unavailable: " + url)
            if (url.isNotBlank()) {
                KeynoteCDN.values().filter { url.startsWith(it.url) }.forEach { it.isAvailable = false }
            }
            downloadFromCdn(resourceId)
        }

        @Throws(DownloadException2::class)
        fun convertToImages(filePath: String) {
            checkCancelled()
            val converted = synchronized(KeynoteConvertHelper::class.java) {
                if (FileUtils2.isFileExist(filePath) && FileUtils2.getFileSize(File(filePath)) != 0L) {
                    var pageRender: PdfPageRenderer? = null
                    try {
                        val core = PDFCore(filePath)
                        pageRender = PdfPageRenderer(core)
                    } catch (e: Exception) {
                        FrogLogger.get()
                                .withValue("targetFile", filePath)
                                .exception("error", e)
                                .warn("/KeynoteConvertHelper/convertToImageFail")
                    }

                    KeynoteConvertHelper.convert(filePath, pageRender)
                } else {
                    false
                }
            }
            if (!converted) {
                throw DownloadException2(LiveAndroid.ErrorType.fileOpsError, "convertFileFail:$filePath")
            }
        }

        @Throws(DownloadException2::class)
        fun checkCancelled() {
            if (isCancelled) {
                throw DownloadException2(LiveAndroid.ErrorType.taskCancelled, "cancelled")
            }
        }

        override fun onPostExecute(success: Boolean?) {
            // doInBackground always returns a non-null Boolean, so the !! holds here.
            if (success!!) {
                target.downloadListener?.onSuccess(target.episodeId, resourceId, target.getDownloadPath(resourceId), fromCache)
            } else if (error.errorType !== LiveAndroid.ErrorType.taskCancelled) {
                target.downloadListener?.onFailure(target.episodeId, resourceId, target.getDownloadPath(resourceId),
                        error.errorType, error.message, error.code)
            }
            // Only the most recently started task chains onward, so a superseded task cannot start
            // a duplicate download.
            if (currentTask === this) {
                startNextTask()
            }
        }

    }

    /**
     * code defaults to 0 and is set only from a failed CDN HTTP response.
     */
    class DownloadException2 @JvmOverloads constructor(val errorType: LiveAndroid.ErrorType, message: String?, val code: Int = 0) : Exception(message)

    private const val TAG = "KeynoteDownloadManager"
}
