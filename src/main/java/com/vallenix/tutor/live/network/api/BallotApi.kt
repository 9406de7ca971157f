package com.vallenix.tutor.live.network.api

import com.elmedor.pigeon.infra.api.helper.callApi
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.vallenix.tutor.live.data.ballot.Choice
import com.vallenix.tutor.live.data.ballot.Vote
import com.vallenix.tutor.live.data.ballot.VoteInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The classroom ballot's backend: the user's vote in a ballot of an episode, voting, and all the
 * user's votes of an episode (for the replay). The suspending calls report every failure except
 * cancellation as TutorApiException.
 */
class BallotApi {

    private val service by lazy { RetrofitFactory.create(BallotService::class.java) }

    suspend fun getVote(episodeId: Int, ballotId: Long): Vote = callApi { service.getVote(episodeId, ballotId) }

    suspend fun submitVote(episodeId: Int, ballotId: Long, choice: Choice): Vote =
        callApi { service.submitVote(episodeId, ballotId, choice) }

    fun getVoteInfo(episodeId: Int): Call<VoteInfo> = service.getVoteInfo(episodeId)

    fun fetchVoteInfo(episodeId: Int): Call<VoteInfo> = getVoteInfo(episodeId)

    interface BallotService {
        @GET("/pigeon-live-inroom-gateway/android/episodes/{episodeId}/ballots/{ballotId}/vote")
        suspend fun getVote(@Path("episodeId") episodeId: Int, @Path("ballotId") ballotId: Long): Vote

        @POST("/pigeon-live-inroom-gateway/android/episodes/{episodeId}/ballots/{ballotId}/vote")
        suspend fun submitVote(@Path("episodeId") episodeId: Int, @Path("ballotId") ballotId: Long, @Body choice: Choice): Vote

        @GET("/pigeon-live-inroom-gateway/android/episodes/{episodeId}/votes")
        fun getVoteInfo(@Path("episodeId") episodeId: Int): Call<VoteInfo>
    }
}
