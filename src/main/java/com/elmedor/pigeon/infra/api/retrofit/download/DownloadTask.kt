/*
 * Downloads a URL into a file with Retrofit. download builds a streaming GET through
 * RetrofitFactory and keeps it in call. It copies the body in 8 KB chunks into a ".tmp" file
 * beside the target, then renames that file onto the target. Every progress, success and failure
 * report is posted to the main looper, so the listener always runs there.
 */
package com.elmedor.pigeon.infra.api.retrofit.download

import android.os.Handler
import android.os.Looper
import com.elmedor.common.network.retrofit.RetrofitFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File
import java.io.IOException

/** A file download; [call] is its request while one runs, so that the owner can cancel it. */
class DownloadTask {
    @JvmField
    var call: Call<ResponseBody>? = null

    /**
     * Downloads [url] into [file] (through a temporary file beside it); progress and the result
     * reach [listener] on the main thread.
     */
    fun download(url: String, file: File, listener: DownloadListener2) {
        // Created for each download, so that each listener report is queued onto the main thread.
        val main = Handler(Looper.getMainLooper())
        val request = RetrofitFactory.create(Service::class.java).download(url)
        // Stored before enqueue so the owner can cancel the request at once; a new download
        // replaces the previous reference.
        call = request
        request.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                // An error status or an empty body fails with the code in the message, e.g. "HTTP
                // 404", and nothing is written to disk.
                if (!response.isSuccessful || body == null) {
                    main.post { listener.onFailure(IOException("HTTP " + response.code())) }
                    return
                }
                try {
                    // This can be -1 when the server sends no length, and that value is then
                    // passed as total to every onProgress.
                    val total = body.contentLength()
                    val temp = File(file.path + ".tmp")
                    var loaded = 0L
                    body.byteStream().use { input ->
                        temp.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                loaded += n
                                // This is a fixed copy of the running count, because the posted
                                // lambda runs later; each report gets its own chunk's total, e.g.
                                // 8192, then 16384.
                                val load = loaded
                                main.post { listener.onProgress(load, total) }
                            }
                        }
                    }
                    // The rename happens only after use has closed both streams; a failed rename
                    // reaches onFailure the same way a read error does.
                    if (!temp.renameTo(file)) throw IOException("cannot write $file")
                    main.post { listener.onSuccess(file) }
                } catch (e: IOException) {
                    main.post { listener.onFailure(e) }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // An Exception is passed on as it is; any other Throwable is wrapped, because the
                // listener takes only Exception.
                main.post { listener.onFailure(t as? Exception ?: IOException(t)) }
            }
        })
    }

    interface Service {
        @Streaming
        @GET
        fun download(@Url url: String): Call<ResponseBody>
    }
}
