/*
 * Fetches student status, quiz correct-answer ranks and coin ranks for an episode and team through
 * a Retrofit service. Every failure except coroutine cancellation becomes a TutorApiException. The
 * service is created on the first access to service, not when the class is built. Each fetch
 * method follows one path: it calls the suspend endpoint, reports an HTTP 401 to NetworkHelper,
 * then rethrows the error wrapped. Cancellation is rethrown as is, so the calling coroutine stops
 * normally.
 */
package com.vallenix.tutor.live.module.accessories.api

import com.vallenix.tutor.live.module.accessories.data.CoinRankUsers
import com.vallenix.tutor.live.module.accessories.data.QuizRankUsers
import com.vallenix.tutor.live.module.accessories.data.StudentStatusInfo
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.CancellationException

/**
 * 直播排名榜及学生状态 API
 */
class LiveAccessoriesApi {
    /**
     * ServiceFactory.instance is itself the initializer function, so the Retrofit instance and the
     * service proxy are built once, on the first read of service, using lazy's default
     * synchronized mode.
     */
    val serviceLazy: Lazy<LiveHonorAndRankListService> = lazy(ServiceFactory.instance)

    val service: LiveHonorAndRankListService
        get() = serviceLazy.value

    suspend fun fetchStudentStatus(episodeId: Int, teamId: Int): StudentStatusInfo {
        try {
            return service.getStudentStatus(episodeId, teamId)
        } catch (e: HttpException) {
            // A 401 is reported to NetworkHelper but still ends in a thrown TutorApiException, so
            // callers see a failure either way.
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // 协程取消原样抛出
            throw e
        } catch (e: Throwable) {
            // This catch-all must stay below the CancellationException clause; placed above it,
            // cancellation would be wrapped as an API error.
            throw TutorApiException(e)
        }
    }

    suspend fun fetchQuizRanks(episodeId: Int, teamId: Int): QuizRankUsers {
        try {
            return service.getQuizRanks(episodeId, teamId)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // 协程取消原样抛出
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    suspend fun fetchCoinRanks(episodeId: Int, teamId: Int): CoinRankUsers {
        try {
            return service.getCoinRanks(episodeId, teamId)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // 协程取消原样抛出
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    /**
     * Implements the function type () -> LiveHonorAndRankListService, so its single instance can
     * be handed straight to lazy.
     */
    private class ServiceFactory private constructor() : () -> LiveHonorAndRankListService {

        override fun invoke(): LiveHonorAndRankListService {
            return RetrofitFactory.createRetrofit()
                    .create(LiveHonorAndRankListService::class.java)
        }
        companion object {
            val instance = ServiceFactory()
        }
    }

    /**
     * The rank endpoints take episodeId as a path segment, while the status endpoint sends it as a
     * query parameter; teamId is a query parameter in all three.
     */
    interface LiveHonorAndRankListService {
        @GET("/pigeon-live-inroom-gateway/android/live-ranklist/episodes/{episodeId}/coin-rank")
        suspend fun getCoinRanks(@Path("episodeId") episodeId: Int,
                                 @Query("teamId") teamId: Int): CoinRankUsers

        @GET("/pigeon-live-inroom-gateway/android/live-quiz/student/episodes/{episodeId}/correct-rank")
        suspend fun getQuizRanks(@Path("episodeId") episodeId: Int,
                                 @Query("teamId") teamId: Int): QuizRankUsers

        @GET("/pigeon-live-inroom-gateway/android/common/student/status")
        suspend fun getStudentStatus(@Query("episodeId") episodeId: Int,
                                     @Query("teamId") teamId: Int): StudentStatusInfo
    }
}
