/*
 * Calls the coin-grab POST endpoint through a Retrofit service that is created on first use. HTTP
 * errors and other failures are rethrown as TutorApiException, while coroutine cancellation passes
 * through unchanged.
 */
package com.vallenix.tutor.live.module.luckycoin.api

import com.vallenix.tutor.live.module.luckycoin.data.GrabCoinResult
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal class LiveLuckyCoinApi {

    private val serviceLazy: Lazy<LiveLuckyCoinService> = lazy {
        RetrofitFactory.createRetrofit().create(LiveLuckyCoinService::class.java)
    }

    suspend fun grabCoin2(episodeId: Int, teamId: Int): GrabCoinResult {
        return try {
            serviceLazy.value.grabCoin(episodeId, teamId)
        } catch (e: HttpException) {
            // On a 401, handleUnauthorized runs before the error is rethrown.
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // Rethrowing unchanged lets coroutine cancellation propagate instead of being caught
            // by the Throwable branch below and wrapped.
            throw e
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }

    interface LiveLuckyCoinService {

        /**
         * episodeId fills the path segment, and teamId is sent as a query parameter.
         */
        @POST("/pigeon-live-inroom-gateway/android/common/coin/episodes/{episodeId}")
        suspend fun grabCoin(@Path("episodeId") episodeId: Int,
                             @Query("teamId") teamId: Int): GrabCoinResult
    }
}
