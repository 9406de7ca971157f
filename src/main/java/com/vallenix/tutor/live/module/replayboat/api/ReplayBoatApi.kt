/*
 * Fetches the replay recommendation for an episode and team through a Retrofit suspend endpoint.
 * The service is created on the first fetch.
 */
package com.vallenix.tutor.live.module.replayboat.api

import com.vallenix.tutor.live.module.replayboat.data.ReplayBoatData
import com.elmedor.common.network.retrofit.RetrofitFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class ReplayBoatApi {
    interface ReplayBoatService {
        @GET("/pigeon-lesson-gateway/android/episodes/{episodeId}/replay/recommend")
        suspend fun getReplayBoatData(@Path("episodeId") episodeId: Int, @Query("teamId") teamId: Int): ReplayBoatData
    }

    private val serviceLazy: Lazy<ReplayBoatService> = lazy {
        RetrofitFactory.createRetrofit().create(ReplayBoatService::class.java)
    }

    /**
     * This must be called from a coroutine, and failures surface as exceptions from this call.
     */
    suspend fun fetchReplayBoatData(episodeId: Int, teamId: Int) = serviceLazy.value.getReplayBoatData(episodeId, teamId)
}
