/*
 * Wraps a lazily created Retrofit service for the chat ballot gateway. The two suspend calls go
 * through callApi. fetchVotes hands back the raw Call for the caller to run.
 */
package com.vallenix.tutor.live.module.chatballot.api

import com.elmedor.pigeon.infra.api.helper.callApi
import com.vallenix.tutor.live.module.chatballot.data.ChatBallotUserState
import com.vallenix.tutor.live.module.chatballot.data.ChatBallotVote
import com.vallenix.tutor.live.module.chatballot.data.ChatBallotVotes
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The chat ballot's backend: the user's own vote and the results so far, voting, and the user's
 * votes of an episode (kept with an offline replay, as a [Call]).
 * Every failure except cancellation reaches callers as TutorApiException.
 */
class ChatBallotApi {

    /**
     * The service is built on first use, so constructing ChatBallotApi makes no network setup.
     */
    private val service by lazy { RetrofitFactory.create(ChatBallotService::class.java) }

    suspend fun getUserState(episodeId: Int, teamId: Int, ballotId: Int): ChatBallotUserState =
        callApi { service.getUserState(episodeId, teamId, ballotId) }

    suspend fun vote(episodeId: Int, teamId: Int, ballotId: Int, choices: List<String>) {
        // Each choice becomes one ChatBallotVote carrying the same ballotId, so choices A and B on
        // ballot 7 send two votes in one POST. An empty list sends an empty vote list.
        callApi { service.vote(episodeId, teamId, ChatBallotVotes(choices.map { ChatBallotVote(ballotId, it) })) }
    }

    /**
     * Not suspending, and not run here: the caller must execute or enqueue the returned Call,
     * which also means callApi's error handling does not apply to it.
     */
    fun fetchVotes(episodeId: Int): Call<ChatBallotVotes> = service.fetchVotes(episodeId)

    interface ChatBallotService {
        // The leading slash makes Retrofit resolve each path against the host root of the base
        // URL, dropping any path the base URL carries.
        @GET("/pigeon-live-inroom-gateway/android/chat-ballots/user-state")
        suspend fun getUserState(
            @Query("episodeId") episodeId: Int,
            @Query("teamId") teamId: Int,
            @Query("ballotId") ballotId: Int
        ): ChatBallotUserState

        // The episode and team go as query parameters and the votes as the request body.
        @POST("/pigeon-live-inroom-gateway/android/chat-ballots/votes")
        suspend fun vote(@Query("episodeId") episodeId: Int, @Query("teamId") teamId: Int, @Body votes: ChatBallotVotes)

        @GET("/pigeon-live-inroom-gateway/android/chat-ballots/votes")
        fun fetchVotes(@Query("episodeId") episodeId: Int): Call<ChatBallotVotes>
    }
}
