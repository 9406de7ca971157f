package com.vallenix.tutor.live.network.api

import com.elmedor.common.network.retrofit.RetrofitFactory
import com.vallenix.tutor.live.module.keynote.PreloadInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The courseware's backend: the url patterns the keynote files are served at ("%d" the episode,
 * "%s" the resource id), the file download itself, and the resources of the coming episodes to
 * preload before class.
 */
class KeynoteApi {

    private val service by lazy { RetrofitFactory.create(KeynoteService::class.java) }

    fun getKeynoteUrls(): Call<List<String>> = service.getKeynoteUrls()

    fun downloadKeynote(url: String): Call<ResponseBody> = service.downloadKeynote(url)

    fun getPreloadResourceInfo(): Call<PreloadInfo> = service.getPreloadResourceInfo()

    interface KeynoteService {
        @GET("/pigeon-live-inroom-gateway/android/keynotes/urls")
        fun getKeynoteUrls(): Call<List<String>>

        @GET("/pigeon-live-inroom-gateway/android/keynotes/preload-resources")
        fun getPreloadResourceInfo(): Call<PreloadInfo>

        @Streaming
        @GET
        fun downloadKeynote(@Url url: String): Call<ResponseBody>
    }
}
