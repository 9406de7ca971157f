/*
 * Downloads one content file over HTTP with resume support, writing into a path.temp file and
 * renaming it to the final path once the body has been read. download() skips the work if the file
 * already exists. Otherwise it reads the temp file length, asks for the remaining bytes with a
 * Range header, and streams them to the matching offset. Every outcome, success or failure, is
 * posted to the main thread through postResult, while listener and callback events are issued on
 * the thread running download(). Tasks compare equal by content, which lets queue lookups find a
 * task for the same item.
 */
package com.vallenix.tutor.live.download.dynamiccontent

import android.os.Handler
import android.os.Looper
import com.vallenix.tutor.live.download.DownloadApi
import com.vallenix.tutor.live.download.DownloadException
import com.vallenix.tutor.live.download.DownloadOptions
import com.vallenix.tutor.live.download.DownloadPriority
import com.vallenix.tutor.live.download.DownloadRequest
import com.vallenix.tutor.live.download.ErrorType
import com.vallenix.tutor.live.download.dynamiccontent.data.DelegatingContentInfo
import com.vallenix.tutor.live.download.dynamiccontent.data.DynamicContentInfo
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.ContentInfo
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicContentCallback
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicContentListener
import com.vallenix.tutor.live.download.dynamiccontent.interfaces.DynamicDownloadException
import com.vallenix.tutor.live.network.ProgressReporter
import com.vallenix.tutor.live.network.ProgressResponseBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * 课件下载任务
 */

class DynamicContentDownloadTask(
        val index:Int,
        val content: DelegatingContentInfo,
        options: DownloadOptions,
        priority: DownloadPriority,
        val listener: DynamicContentListener?,
        val callback: DynamicContentCallback?) : DownloadRequest(priority, options) {
    val api = DownloadApi()
    /**
     * Set per request in downloadRange; cancel() before that point has nothing to cancel.
     */
    private var call: Call<ResponseBody>? = null

    private val progressReporter = object : ProgressReporter(1024 * 50L) {
        override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
            if (listener != null) {
                listener.onProgress(bytesRead, contentLength, done)
            }
        }
    }

    override fun cancel() {
        call?.cancel()
    }

    // 任务的下载逻辑
    override fun download() {
        try {
            // An existing final file ends the task with finished = true and makes no onStart,
            // onResume or onComplete calls.
            if (content.isFileExist()) {
                // 下载完成
                //post success here
                postResult(this,  null, true)
                return
            }
            val dir = DynamicContentInfo.getResourceDir(false, 0)
            if (dir != null && dir.exists()) {
                val path = content.filePath
                // The length of a leftover temp file is the resume offset, e.g. 3000 bytes gives
                // the range bytes=3000-.
                val tempFile = File("$path.temp")
                val size = if (tempFile.exists()) {
                    tempFile.length()
                } else {
                    0L
                }

                listener?.onStart(index, content)
                callback?.onResume(index, content, size)
                downloadRange(content, size, path)
                // postResult only queues the result on the main looper, so callback.onComplete
                // below may run before the posted result is handled.
                postResult(this)
                callback?.onComplete(index, content)
            } else {
                throw IOException("dynamic content dir not exist")
            }
        } catch (e: DynamicDownloadException) {
            callback?.onError(index, content.resourceId, e)
            postResult(this, e)
        } catch (th: Throwable) {
            // Any other failure, including the missing-directory IOException, is wrapped with the
            // url and path so callback and postResult always receive a DynamicDownloadException.
            val e = DynamicDownloadException(content.downloadUrl, content.filePath, cause = th)
            callback?.onError(index, content.resourceId, e)
            postResult(this, e)
        }
    }

    // 设置支持断点续传的header，失败时会抛出异常
    private fun downloadRange(content: ContentInfo, start: Long, path: String) {
        // The cast sits outside the try below, so content that is not a DelegatingContentInfo
        // fails through download()'s Throwable handler.
        val content = content as DelegatingContentInfo
        val url = content.downloadUrl
        var response: Response<ResponseBody>? = null
        try {
            val range = "bytes=$start-"
            call = api.downloadFile(range, url)
            response = call?.execute()// 调用同步请求
            if (response != null && response.isSuccessful && response.body() != null) {
                // Only a 206 reply means the server honoured the range; any other success code
                // writes the body from offset 0, e.g. a 200 after a 3000-byte temp file restarts
                // at byte 0.
                writeToFile(path, if (response.code() == 206) start else 0L, response.body())
            } else {
                throw DynamicDownloadException(url, path, ErrorType.networkError, response?.message()
                        ?: "response not successful", null, response?.code() ?: 0)
            }
        } catch (e: DynamicDownloadException) {
            // File errors from writeToFile pass through unchanged and keep their fileOpsError
            // type; every other exception becomes networkError.
            throw e
        } catch (e: Exception) {
            throw DynamicDownloadException(url, path, ErrorType.networkError, e.message, e, response?.code() ?: 0)
        } finally {
            response?.body()?.close()
        }
    }

    private fun writeToFile(path: String, start: Long, body: ResponseBody?) {
        if (body == null) return
        // Wrapping the body routes read progress through progressReporter to listener.onProgress.
        val responseBody = ProgressResponseBody(body, progressReporter)
        val inputStream = responseBody.byteStream()
        var file: RandomAccessFile? = null
        try {
            val tempFile = File("$path.temp")
            file = RandomAccessFile(tempFile, "rw")

            // 跳过已下载的字节数
            file.seek(start)
            val buffer = ByteArray(1024 * 4)
            var len: Int = inputStream.read(buffer)
            while (len > 0) {
                file.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
            // The temp file is renamed only after the stream reaches its end.
            tempFile.renameTo(File(path))
        }catch (e:IOException){
            throw DynamicDownloadException(content.downloadUrl, path, ErrorType.fileOpsError, e.message, e)
        }finally {
            file?.close()
            inputStream.close()
        }
    }

    /**
     * Equality and hash use only content, so tasks for the same item match even with a different
     * priority or index.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DynamicContentDownloadTask) {
            other.content == content
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    companion object {
        /**
         * Posts a PostResultTask to a main-looper Handler; finished is true only on the
         * already-downloaded path.
         */
        private fun postResult(task: DynamicContentDownloadTask, exception: DownloadException? = null, finished: Boolean = false) {
            val handler = Handler(Looper.getMainLooper())
            handler.post(PostResultTask(exception, task, finished))
        }

    }
}
