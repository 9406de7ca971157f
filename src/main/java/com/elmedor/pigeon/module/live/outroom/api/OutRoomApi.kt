/*
 * Wraps the after-class gateway calls. The config fetch and the comment upload each run their
 * request through a Retrofit service inside callApi. Questionnaire answers go through a new
 * LessonFeedbackApi instead. Callers must run every method from a coroutine, since all three
 * suspend.
 */
package com.elmedor.pigeon.module.live.outroom.api

import com.elmedor.pigeon.infra.api.helper.callApi
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.lesson.feedback.api.LessonFeedbackApi
import com.elmedor.pigeon.module.lesson.feedback.model.FeedbackParams
import com.elmedor.pigeon.module.live.outroom.data.CommentParams
import com.elmedor.pigeon.module.live.outroom.data.OutRoomConfig
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The after-class calls: what to show once an episode ends, the episode comment, and the answers of
 * a questionnaire (sent as the lesson feedback api sends them). Failures come as TutorApiException.
 */
class OutRoomApi {

    /**
     * Retrofit turns each annotated method into an HTTP request: the Query parameters are appended
     * to the URL, and the comment params are serialized as the request body.
     */
    interface OutRoomService {
        @GET("/pigeon-live-outroom-gateway/android/out-room-config")
        suspend fun getOutRoomConfig(
            @Query("episodeId") episodeId: Int,
            @Query("courseId") courseId: Int,
            @Query("isReplay") isReplay: Boolean
        ): OutRoomConfig

        @POST("/pigeon-live-outroom-gateway/android/episode-comments")
        suspend fun submitComment(@Query("lessonId") lessonId: Int, @Body params: CommentParams)
    }

    /**
     * Built by RetrofitFactory on first access and then shared by both gateway calls of this
     * instance, so creating an OutRoomApi sets up nothing until a call is made.
     */
    private val service: OutRoomService by lazy { RetrofitFactory.create(OutRoomService::class.java) }

    suspend fun getOutRoomConfig(episodeId: Int, courseId: Int, isReplay: Boolean): OutRoomConfig =
        callApi { service.getOutRoomConfig(episodeId, courseId, isReplay) }

    suspend fun submitComment(lessonId: Int, params: CommentParams) =
        callApi { service.submitComment(lessonId, params) }

    /**
     * A new LessonFeedbackApi is made on each call, so this call shares neither this class's
     * service nor the callApi wrapper above.
     */
    suspend fun submitFeedback(params: FeedbackParams) = LessonFeedbackApi().submitFeedback(params)
}
