/*
 * Wraps the poll status and vote endpoints in suspend calls with one error policy. A 401 response
 * first calls the unauthorized handler. Every HTTP or other failure is rethrown as
 * TutorApiException. CancellationException passes through unwrapped so coroutine cancellation
 * still propagates. The Retrofit service is created on first use.
 */
package com.vallenix.tutor.live.module.ptmpoll.api

import com.vallenix.tutor.live.module.ptmpoll.data.PtmPollParams
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory

import java.util.concurrent.CancellationException

import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class PtmPollApi {

    private val service by lazy { RetrofitFactory.create(PtmService::class.java) }

    suspend fun fetchPollStatus(episodeId: Int): Boolean {
        try {
            return service.getPtmPollStatus(episodeId)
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

    suspend fun submitVote(episodeId: Int, teamId: Int, params: PtmPollParams) {
        try {
            service.submit(episodeId, teamId, params)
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

    /**
     * episodeId and teamId travel as query parameters, and the vote params as the request body.
     */
    interface PtmService {
        @GET("/pigeon-live-inroom-gateway/android/ptm-poll/status")
        suspend fun getPtmPollStatus(@Query("episodeId") episodeId: Int): Boolean

        @POST("/pigeon-live-inroom-gateway/android/ptm-poll/vote")
        suspend fun submit(@Query("episodeId") episodeId: Int, @Query("teamId") teamId: Int, @Body params: PtmPollParams)
    }
}
