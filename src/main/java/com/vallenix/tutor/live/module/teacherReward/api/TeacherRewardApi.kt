/*
 * Requests a teacher reward for an episode through a Retrofit service that is created lazily on
 * the first call. Failures are turned into TutorApiException, except cancellation, which is
 * rethrown unchanged. A 401 response first calls NetworkHelper.handleUnauthorized and then throws.
 */
package com.vallenix.tutor.live.module.teacherReward.api

import com.vallenix.tutor.live.module.teacherReward.data.TeacherRewardResult
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class TeacherRewardApi {

    private val serviceLazy: Lazy<TeacherRewardService> = lazy {
        RetrofitFactory.createRetrofit().create(TeacherRewardService::class.java)
    }

    suspend fun fetchTeacherReward(
        episodeId: Int,
        teamId: Int,
        coinCount: Int,
        teacherRewardId: Long
    ): TeacherRewardResult {
        return try {
            serviceLazy.value.getTeacherReward(episodeId, teamId, coinCount, teacherRewardId)
        } catch (t: HttpException) {
            if (t.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(t)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }

    interface TeacherRewardService {
        /**
         * episodeId fills the path, the other three values travel as query parameters, and the
         * POST sends no body.
         */
        @POST("/pigeon-live-inroom-gateway/android/teacher-reward/student/episodes/{episodeId}")
        suspend fun getTeacherReward(
            @Path("episodeId") episodeId: Int,
            @Query("teamId") teamId: Int,
            @Query("coinCount") coinCount: Int,
            @Query("teacherRewardId") teacherRewardId: Long
        ): TeacherRewardResult
    }
}
