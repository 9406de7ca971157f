package com.vallenix.tutor.live.network.api

import com.elmedor.common.network.retrofit.RetrofitFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The courseware's backend: the url patterns the keynote files are served at ("%d" the episode,
 * "%s" the resource id) and the file download itself.
 */
class KeynoteApi {

    private val service by lazy { RetrofitFactory.create(KeynoteService::class.java) }

    fun getKeynoteUrls(): Call<List<String>> = service.getKeynoteUrls()

    fun downloadKeynote(url: String): Call<ResponseBody> = service.downloadKeynote(url)

    interface KeynoteService {
        @GET("/pigeon-live-inroom-gateway/android/keynotes/urls")
        fun getKeynoteUrls(): Call<List<String>>

        @Streaming
        @GET
        fun downloadKeynote(@Url url: String): Call<ResponseBody>
    }
}
