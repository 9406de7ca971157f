/*
 * Wraps a Retrofit service that reads and submits a lesson's teacher-fault feedback, so callers
 * only see TutorApiException on failure. The service is built lazily on first use. Both suspend
 * methods run the same catch chain: an HTTP 401 also triggers NetworkHelper.handleUnauthorized,
 * and coroutine cancellation passes through untouched.
 */
package com.elmedor.pigeon.module.lesson.feedback.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.lesson.feedback.model.FeedbackParams
import com.elmedor.pigeon.module.lesson.feedback.model.TeacherFaultFeedback
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.CancellationException

class LessonFeedbackApi {

    /**
     * Created on the first call to either method, not when the API object is constructed.
     */
    private val service: LessonFeedbackService by lazy {
        RetrofitFactory.createRetrofit().create(LessonFeedbackService::class.java)
    }

    suspend fun fetchTeacherFaultFeedback(lessonId: Int): TeacherFaultFeedback {
        return try {
            service.getTeacherFaultFeedback(lessonId)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            // Every HTTP error, 401 included, still ends as a TutorApiException that wraps the
            // original exception.
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    suspend fun submitFeedback(params: FeedbackParams) {
        try {
            service.submitTeacherFaultFeedback(params)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    interface LessonFeedbackService {

        @GET("/pigeon-live-gateway/android/teacher-fault-feedback")
        suspend fun getTeacherFaultFeedback(
            @Query("lessonId") lessonId: Int
        ): TeacherFaultFeedback

        @POST("/pigeon-live-gateway/android/teacher-fault-feedback/submit")
        suspend fun submitTeacherFaultFeedback(
            @Body params: FeedbackParams
        )
    }
}
