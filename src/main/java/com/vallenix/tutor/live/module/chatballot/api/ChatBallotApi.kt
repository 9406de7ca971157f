package com.vallenix.tutor.live.module.chatballot.api

import com.vallenix.tutor.live.module.chatballot.data.ChatBallotUserState
import com.vallenix.tutor.live.module.chatballot.data.ChatBallotVote
import com.vallenix.tutor.live.module.chatballot.data.ChatBallotVotes
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The chat ballot's backend: the user's own vote and the results so far, and voting.
 * Every failure except cancellation reaches callers as TutorApiException.
 */
class ChatBallotApi {

    private val service by lazy { RetrofitFactory.create(ChatBallotService::class.java) }

    suspend fun getUserState(episodeId: Int, teamId: Int, ballotId: Int): ChatBallotUserState =
        call { service.getUserState(episodeId, teamId, ballotId) }

    suspend fun vote(episodeId: Int, teamId: Int, ballotId: Int, choices: List<String>) {
        call { service.vote(episodeId, teamId, ChatBallotVotes(choices.map { ChatBallotVote(ballotId, it) })) }
    }

    private suspend fun <T> call(block: suspend () -> T): T {
        try {
            return block()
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

    interface ChatBallotService {
        @GET("/pigeon-live-inroom-gateway/android/chat-ballots/user-state")
        suspend fun getUserState(
            @Query("episodeId") episodeId: Int,
            @Query("teamId") teamId: Int,
            @Query("ballotId") ballotId: Int
        ): ChatBallotUserState

        @POST("/pigeon-live-inroom-gateway/android/chat-ballots/votes")
        suspend fun vote(@Query("episodeId") episodeId: Int, @Query("teamId") teamId: Int, @Body votes: ChatBallotVotes)
    }
}
