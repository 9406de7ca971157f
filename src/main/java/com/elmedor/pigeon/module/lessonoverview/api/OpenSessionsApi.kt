/*
 * Exposes four suspending calls to a lesson gateway, each forwarding to one endpoint of Service
 * through wrapExceptions. Callers therefore get either the parsed response or a TutorApiException,
 * while coroutine cancellation still propagates unchanged. The Service proxy is built on first use
 * and then shared by every call.
 */
package com.elmedor.pigeon.module.lessonoverview.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.lesson.OpenSessionRecommendBCInfo
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.FreshUserTaskEntry
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessions
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class OpenSessionsApi {

    suspend fun getOpenSessions2(gradeId: Int): OpenSessions {
        return wrapExceptions { service.getOpenSessions(gradeId) }
    }

    /**
     * Sends gradeId and episodeId together as the POST body; the Boolean is whatever the endpoint
     * returns.
     */
    suspend fun bookSession(gradeId: Int, episodeId: Int): Boolean {
        return wrapExceptions { service.bookOpenSession(BookSessionParam(gradeId, episodeId)) }
    }

    suspend fun getRecommendBCInfo2(
        gradeId: Int,
        recommendType: String,
    ): OpenSessionRecommendBCInfo {
        return wrapExceptions { service.getRecommendBCInfo(gradeId, recommendType) }
    }

    suspend fun fetchFreshUserTaskEntry(): FreshUserTaskEntry {
        return wrapExceptions { service.fetchFreshUserTaskEntryInfo() }
    }

    /**
     * By default the lazy delegate is synchronized, so concurrent first calls still create only
     * one proxy.
     */
    val service: Service by lazy { RetrofitFactory.create(Service::class.java) }

    // Wraps every failure in a TutorApiException; cancellation is passed on unchanged
    // and a 401 response is reported before rethrowing.
    private inline fun <T> wrapExceptions(block: () -> T): T {
        // Because the function is inline, the suspending service calls inside block can run within
        // the caller's suspend function.
        try {
            return block()
        } catch (e: HttpException) {
            // A 401 runs the unauthorized handler first, then reaches the same wrapped throw as
            // every other HTTP error.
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

    interface Service {
        @GET("/pigeon-lesson-gateway/android/episodes/os")
        suspend fun getOpenSessions(@Query("gradeId") gradeId: Int): OpenSessions

        @GET("/pigeon-lesson-gateway/android/recommend/marketing/open-session")
        suspend fun getRecommendBCInfo(
            @Query("gradeId") gradeId: Int,
            @Query("recommendType") recommendType: String,
        ): OpenSessionRecommendBCInfo

        @GET("/pigeon-lesson-gateway/android/fresh-user/task")
        suspend fun fetchFreshUserTaskEntryInfo(): FreshUserTaskEntry

        @POST("/pigeon-lesson-gateway/android/episodes/book-os")
        suspend fun bookOpenSession(@Body param: BookSessionParam): Boolean
    }

    /**
     * Retrofit's converter serializes this as the request body of the book-os POST.
     */
    data class BookSessionParam(
        val gradeId: Int,
        val episodeId: Int,
    ) : IData
}
