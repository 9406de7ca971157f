package com.elmedor.pigeon.module.live.api

import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.api.helper.callApi
import com.elmedor.pigeon.model.common.episode.Episode
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The episode a room is entered for: through its lesson, or through the grade for a user who has
 * only chosen a grade. Failures come as TutorApiException.
 */
class LiveEpisodeApi(private val tag: String?) {

    interface Service {
        @GET("/pigeon-live-gateway/android/lessons/{lessonId}/episodes/{episodeId}")
        suspend fun getLessonEpisode(@Path("lessonId") lessonId: Int, @Path("episodeId") episodeId: Int): Episode

        @GET("/pigeon-live-gateway/android/grades/{gradeId}/episodes/{episodeId}")
        suspend fun getGradeEpisode(@Path("gradeId") gradeId: Int, @Path("episodeId") episodeId: Int): Episode
    }

    private val service: Service by lazy { RetrofitFactory.create(Service::class.java) }

    suspend fun getLessonEpisode(lessonId: Int, episodeId: Int): Episode =
        callApi { service.getLessonEpisode(lessonId, episodeId) }

    suspend fun getGradeEpisode(gradeId: Int, episodeId: Int): Episode =
        callApi { service.getGradeEpisode(gradeId, episodeId) }
}
