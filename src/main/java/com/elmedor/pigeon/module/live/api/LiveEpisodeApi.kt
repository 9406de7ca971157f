package com.elmedor.pigeon.module.live.api

import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.api.helper.callApi
import com.elmedor.pigeon.infra.api.retrofit.RetrofitBaseApi
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.module.live.replay.ReplayProgress
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The episode a room is entered for: through its lesson, or through the grade for a user who has
 * only chosen a grade. Failures come as TutorApiException. The live service's calls (the user's
 * first attended episode, replay progress) run as [Call]s through [enqueue] or [execute].
 */
class LiveEpisodeApi(tag: String?) : RetrofitBaseApi(tag) {

    interface Service {
        @GET("/pigeon-live-gateway/android/lessons/{lessonId}/episodes/{episodeId}")
        suspend fun getLessonEpisode(@Path("lessonId") lessonId: Int, @Path("episodeId") episodeId: Int): Episode

        @GET("/pigeon-live-gateway/android/grades/{gradeId}/episodes/{episodeId}")
        suspend fun getGradeEpisode(@Path("gradeId") gradeId: Int, @Path("episodeId") episodeId: Int): Episode

        @GET("/pigeon-live-gateway/android/episodes/first-attended")
        fun fetchFirstAttendedEpisodeId(): Call<Int>

        @GET("/pigeon-live-gateway/android/replay-progress")
        fun getReplayProgressList(@Query("episodeIds") episodeIds: Array<Int>): Call<List<ReplayProgress>>

        @FormUrlEncoded
        @POST("/pigeon-live-gateway/android/replay-progress/{episodeId}")
        fun setReplayProgress(@Path("episodeId") episodeId: Int, @Field("progress") progress: Double): Call<Unit>
    }

    private val serviceLazy = lazy { RetrofitFactory.create(Service::class.java) }

    fun getService(): Service = serviceLazy.value

    /** Runs the call on the calling thread; the body, or null for a failed answer. */
    fun <T> execute(call: Call<T>): T? = call.execute().body()

    suspend fun getLessonEpisode(lessonId: Int, episodeId: Int): Episode =
        callApi { getService().getLessonEpisode(lessonId, episodeId) }

    suspend fun getGradeEpisode(gradeId: Int, episodeId: Int): Episode =
        callApi { getService().getGradeEpisode(gradeId, episodeId) }
}
