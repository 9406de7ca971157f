/*
 * Calls the live quiz gateway over Retrofit: one GET fetches a quiz report and two POSTs submit
 * answers, one to the submit path and one to its v2 path. Each wrapper forwards to the matching
 * service method, which puts episodeId and quizId in the path and teamId in the query. All three
 * return a QuizReportResult. The service is created on first use and shared by the wrappers.
 */
package com.vallenix.tutor.live.module.quiz.api

import com.vallenix.tutor.live.module.quiz.data.QuizAnswerParams
import com.vallenix.tutor.live.module.quiz.data.QuizReportResult
import com.elmedor.common.network.retrofit.RetrofitFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class PigeonQuizApi {

    /**
     * 试题报告汇总
     */
    suspend fun fetchQuizReport(episodeId: Int, teamId: Int, quizId: Long): QuizReportResult =
            service.getQuizReport(episodeId, quizId, teamId)

    /**
     * Like fetchQuizReport, the wrapper takes episode, team, quiz, but the service expects
     * episode, quiz, team; arguments pass by position, so keep both orders in step.
     */
    suspend fun submitAnswer2(episodeId: Int, teamId: Int, quizId: Long, params: QuizAnswerParams): QuizReportResult =
            service.submitAnswer(episodeId, quizId, teamId, params)

    suspend fun submitAnswerV22(episodeId: Int, teamId: Int, quizId: Long, params: QuizAnswerParams): QuizReportResult =
            service.submitAnswerV2(episodeId, quizId, teamId, params)


    interface PigeonQuizService {
        @GET("/pigeon-live-inroom-gateway/android/live-quiz/student/episodes/{episodeId}/quizzes/{quizId}/report")
        suspend fun getQuizReport(
                @Path("episodeId") episodeId: Int,
                @Path("quizId") quizId: Long,
                @Query("teamId") teamId: Int,
        ): QuizReportResult

        /**
         * 提交答案
         */
        @POST("/pigeon-live-inroom-gateway/android/live-quiz/student/episodes/{episodeId}/quizzes/{quizId}/submit")
        suspend fun submitAnswer(
                @Path("episodeId") episodeId: Int,
                @Path("quizId") quizId: Long,
                @Query("teamId") teamId: Int,
                @Body params: QuizAnswerParams
        ): QuizReportResult

        /**
         * 提交答案
         *
         * submitAnswerV2
         */
        @POST("/pigeon-live-inroom-gateway/android/live-quiz/student/episodes/{episodeId}/quizzes/{quizId}/submit/v2")
        suspend fun submitAnswerV2(
                @Path("episodeId") episodeId: Int,
                @Path("quizId") quizId: Long,
                @Query("teamId") teamId: Int,
                @Body params: QuizAnswerParams
        ): QuizReportResult

    }


    /**
     * Created once by lazy on first access, which is synchronized by default.
     */
    val service: PigeonQuizService by lazy {
        RetrofitFactory.createRetrofit().create(PigeonQuizService::class.java)
    }
}
