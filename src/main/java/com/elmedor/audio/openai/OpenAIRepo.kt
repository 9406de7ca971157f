/*
 * Builds the Retrofit service on the first request and sends each text as a SpeechParams body that
 * joins the fixed model's desc and voice with the text and speed. requestSpeech returns the Call
 * unexecuted, so the caller runs it and reads the audio body.
 */
package com.elmedor.audio.openai

import com.elmedor.common.network.retrofit.RetrofitFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Cloud speech through the app's backend, which returns the audio of a text.
 */
class OpenAIRepo(private val model: OpenAITtsModel = OpenAITtsModel.NORMAL, private val voice: String = "alloy") {
    /**
     * Created once on first use, with a 30 second timeout.
     */
    private val service: OpenAIService by lazy {
        RetrofitFactory.createRetrofit(timeoutMillis = 30000L).create(OpenAIService::class.java)
    }

    /**
     * JvmOverloads gives Java callers a form without speed, which uses 1.0.
     */
    @JvmOverloads
    fun requestSpeech(text: String, speed: Float = 1.0f): Call<ResponseBody>? =
        service.speech(SpeechParams(model.desc, text, voice, speed))

    class SpeechParams(val model: String, val input: String, val voice: String, val speed: Float)

    interface OpenAIService {
        @POST("/pigeon-genie/android/audio/speech")
        fun speech(@Body params: SpeechParams): Call<ResponseBody>
    }
}
