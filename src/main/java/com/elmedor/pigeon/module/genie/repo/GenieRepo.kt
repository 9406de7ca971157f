/*
 * Wraps a lazily created Retrofit service for the story endpoints and turns every failure into
 * `TutorApiException`. Each suspend method calls one service method and rethrows HTTP errors
 * wrapped, after first calling `NetworkHelper.handleUnauthorized` on a 401 response. Coroutine
 * cancellation is passed through unwrapped, so callers see a cancelled job rather than an API
 * error. The service is built on first use through `ServiceCreator` with a 30000 ms timeout.
 */
package com.elmedor.pigeon.module.genie.repo

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.module.genie.model.GenieStateInfo
import com.elmedor.pigeon.module.genie.model.NewStoryParams
import com.elmedor.pigeon.module.genie.model.NewStoryResult
import com.elmedor.pigeon.module.genie.model.NewStoryTopicInfo
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class GenieRepo {
    /**
     * `lazy` takes the initializer as a function value, so `ServiceCreator` is invoked once, on
     * first access of `service`, using the default synchronized mode.
     */
    private val serviceLazy = lazy(ServiceCreator())

    /**
     * Reading this property forces creation of the Retrofit instance, so nothing is built until
     * the first request.
     */
    val service: GenieService by serviceLazy

    suspend fun fetchGeneratedStories(startCursor: String?, limit: Int): ListEnvelope<com.elmedor.pigeon.module.genie.model.GenieStoryItem> {
        try {
            return service.getGeneratedStories(startCursor, limit)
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

    suspend fun fetchStateInfo(): GenieStateInfo {
        try {
            return service.getGenieStateInfo()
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
     * Posts `topic` and `round` together as a `NewStoryParams` JSON body, with the same error
     * mapping as the fetch methods.
     */
    suspend fun sendStory(topic: Int, round: Int): NewStoryResult {
        try {
            return service.newStory(NewStoryParams(topic, round))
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
     * Sends `lastTopic` as a query parameter and returns the info for the next topic, with the
     * same error mapping.
     */
    suspend fun fetchTopicInfo(lastTopic: Int): NewStoryTopicInfo {
        try {
            return service.newStoryTopic(lastTopic)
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

    interface GenieService {

        @POST("/pigeon-genie/android/chat/message/send")
        suspend fun newStory(@Body params: NewStoryParams): NewStoryResult

        /**
         * Retrofit leaves out a query parameter whose value is null, so a null `startCursor`
         * requests the list with no cursor.
         */
        @GET("/pigeon-genie/android/chat/messages")
        suspend fun getGeneratedStories(
            @Query("startCursor") startCursor: String?,
            @Query("limit") limit: Int
        ): ListEnvelope<com.elmedor.pigeon.module.genie.model.GenieStoryItem>

        @GET("/pigeon-genie/android/chat/next-info")
        suspend fun newStoryTopic(
            @Query("lastTopic") lastTopic: Int
        ): NewStoryTopicInfo

        @GET("/pigeon-genie/android/chat/latest-round-info")
        suspend fun getGenieStateInfo(): GenieStateInfo
    }

    /**
     * A class implementing the function type, so an instance can be handed straight to `lazy` as
     * its initializer.
     */
    private class ServiceCreator : () -> GenieService {
        override fun invoke(): GenieService {
            return RetrofitFactory.createRetrofit(timeoutMillis = 30000L)
                .create(GenieService::class.java)
        }
    }
}
