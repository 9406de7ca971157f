/*
 * Declares the Retrofit interface for three GET calls keyed by episode id and wraps each in a
 * one-line method that returns the unexecuted Call, so the caller chooses between execute and
 * enqueue.
 */
package com.vallenix.tutor.live.network.api

import com.elmedor.common.network.retrofit.RetrofitFactory
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.common.data.episode.ReplayResourceInfo
import com.vallenix.tutor.live.data.replay.OSSToken
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** The replay's backend calls: an episode's replay info, the object-storage token for its chunks and its resources. */
class ReplayApi {

    interface ReplayService {
        /**
         * {episodeId} is filled from the argument, so episode 42 requests
         * /pigeon-live-inroom-gateway/android/replay/episodes/42.
         */
        @GET("/pigeon-live-inroom-gateway/android/replay/episodes/{episodeId}")
        fun getReplayInfo(@Path("episodeId") episodeId: Int): Call<EpisodeReplayInfoV2>

        @GET("/pigeon-live-inroom-gateway/android/replay/episodes/{episodeId}/oss-token")
        fun getOssToken(@Path("episodeId") episodeId: Int): Call<OSSToken>

        @GET("/pigeon-live-inroom-gateway/android/replay/episodes/{episodeId}/resources")
        fun getReplayResourceInfo(@Path("episodeId") episodeId: Int): Call<ReplayResourceInfo>
    }

    /**
     * Created on the first call of any method from a Retrofit built by createRetrofit, then reused
     * by every later call.
     */
    private val service: ReplayService by lazy { RetrofitFactory.createRetrofit().create(ReplayService::class.java) }

    fun getReplayInfo(episodeId: Int): Call<EpisodeReplayInfoV2> = service.getReplayInfo(episodeId)

    fun getOssToken(episodeId: Int): Call<OSSToken> = service.getOssToken(episodeId)

    fun getReplayResourceInfo(episodeId: Int): Call<ReplayResourceInfo> = service.getReplayResourceInfo(episodeId)
}
