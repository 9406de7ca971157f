/*
 * Wraps a Retrofit service for the in-room chat gateway. Quick phrases and a style of a given
 * version are suspend calls through callApi. The latest style and file downloads return raw Calls,
 * which the caller must execute or enqueue and handle itself.
 */
package com.vallenix.tutor.live.module.chat.api

import com.elmedor.pigeon.infra.api.helper.callApi
import com.vallenix.tutor.live.module.chat.data.ChatStyle
import com.vallenix.tutor.live.module.chat.data.QuickPhrases
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The chat's backend: the episode's quick phrases, the chat styles and their icon files.
 * The suspending calls report every failure except cancellation as TutorApiException.
 */
class ChatApi {

    /**
     * The service is created on the first call, not when ChatApi is constructed.
     */
    private val service by lazy { RetrofitFactory.create(ChatService::class.java) }

    suspend fun fetchQuickPhrases(episodeId: Int): QuickPhrases = callApi { service.getQuickPhrases(episodeId) }

    suspend fun getChatStyle(version: Long): ChatStyle = callApi { service.getChatStyleOfVersion(version) }

    /**
     * The latest chat style.
     */
    fun getChatStyle(): Call<ChatStyle> = service.getLatestChatStyle()

    fun download(url: String): Call<ResponseBody> = service.download(url)

    interface ChatService {
        @GET("/pigeon-live-inroom-gateway/android/chat/quick-phrases")
        suspend fun getQuickPhrases(@Query("episodeId") episodeId: Int): QuickPhrases

        @GET("/pigeon-live-inroom-gateway/android/chat/styles")
        suspend fun getChatStyleOfVersion(@Query("version") version: Long): ChatStyle

        @GET("/pigeon-live-inroom-gateway/android/chat/styles/latest")
        fun getLatestChatStyle(): Call<ChatStyle>

        // A bare @GET with no path takes its whole address from the @Url parameter.
        @GET
        fun download(@Url url: String): Call<ResponseBody>
    }
}
