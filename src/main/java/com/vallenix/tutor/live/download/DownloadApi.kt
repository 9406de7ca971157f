/*
 * Issues streaming HTTP GET downloads through a Retrofit service that is built lazily on first
 * use. The caller passes the raw Range header value and an absolute URL, and gets back a Call that
 * has not been executed yet.
 */
package com.vallenix.tutor.live.download

import com.elmedor.common.network.retrofit.RetrofitFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

class DownloadApi {
    private val service: DownloadService by lazy { RetrofitFactory.createRetrofit().create(DownloadService::class.java) }

    fun downloadFile(range: String, url: String?): Call<ResponseBody> {
        return service.download(range, url)
    }

    interface DownloadService {
        @Streaming
        @GET
        fun download(@Header("Range") range: String, @Url url: String?): Call<ResponseBody>
    }
}
