/*
 * Exposes suspend calls that fetch quick-pay, pending-order and coupon data for an episode and
 * post a gift claim, all through one lazily created Retrofit service. Each wrapper handles
 * failures the same way: an HTTP 401 first calls NetworkHelper.handleUnauthorized, any HTTP or
 * other error is rethrown as TutorApiException, and cancellation passes through unchanged. Callers
 * must invoke them from a coroutine.
 */
package com.vallenix.tutor.live.module.liveBoat.api

import com.vallenix.tutor.live.module.liveBoat.model.LiveCouponInfo
import com.vallenix.tutor.live.module.liveBoat.model.PendingOrderInfo
import com.vallenix.tutor.live.module.liveBoat.model.QuickPayInfo
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException

import java.util.concurrent.CancellationException

import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class LiveBoatApi {

    // Lazy 缓存 Service，只初始化一次
    val serviceLazy = lazy { LiveBoatServiceFactory.invoke() }

    // 取缓存里的 Service
    val service: LiveBoatService
        get() = serviceLazy.value

    /**
     * Returns the parsed QuickPayInfo; the episode goes in the path and teamId as a query
     * parameter.
     */
    suspend fun fetchQuickPayInfo(episodeId: Int, teamId: Int): QuickPayInfo {
        return try {
            service.getQuickPayInfo(episodeId, teamId)
        } catch (e: HttpException) {
            // Only status 401 triggers the unauthorized handling; a code such as 500 is just
            // wrapped.
            if (e.code() == 401) NetworkHelper.handleUnauthorized("")
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // This catch must stay before the Throwable one, or coroutine cancellation would be
            // wrapped as an API error instead of stopping the caller.
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    suspend fun fetchPendingOrderInfo(episodeId: Int, teamId: Int): PendingOrderInfo {
        return try {
            service.getPendingOrderInfo(episodeId, teamId)
        } catch (e: HttpException) {
            if (e.code() == 401) NetworkHelper.handleUnauthorized("")
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    suspend fun fetchCouponInfo(episodeId: Int): LiveCouponInfo {
        return try {
            service.getCouponInfo(episodeId)
        } catch (e: HttpException) {
            if (e.code() == 401) NetworkHelper.handleUnauthorized("")
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    /**
     * Returns nothing; success means only that no exception was thrown.
     */
    suspend fun claimGift(episodeId: Int, giftId: Int) {
        try {
            service.claimGift(episodeId, giftId)
        } catch (e: HttpException) {
            if (e.code() == 401) NetworkHelper.handleUnauthorized("")
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    /**
     * Paths start with a slash, so Retrofit resolves them from the base URL's host root, replacing
     * any base path.
     */
    interface LiveBoatService {
        @GET("/pigeon-live-inroom-gateway/android/live-boat/episodes/{episodeId}/quick-pay")
        suspend fun getQuickPayInfo(
                @Path("episodeId") episodeId: Int,
                @Query("teamId") teamId: Int
        ): QuickPayInfo

        @GET("/pigeon-live-inroom-gateway/android/live-orders/episodes/{episodeId}/pending-order")
        suspend fun getPendingOrderInfo(
                @Path("episodeId") episodeId: Int,
                @Query("teamId") teamId: Int
        ): PendingOrderInfo

        /**
         * Unlike the others, this uses a different gateway and passes episodeId as a query
         * parameter.
         */
        @GET("/pigeon-lesson-gateway/android/live-sale/coupons/available")
        suspend fun getCouponInfo(@Query("episodeId") episodeId: Int): LiveCouponInfo

        @POST(
                "/pigeon-live-inroom-gateway/android/live-boat/episodes/{episodeId}/gift/claim"
        )
        /**
         * A POST with no body; giftId travels in the query string.
         */
        suspend fun claimGift(@Path("episodeId") episodeId: Int, @Query("giftId") giftId: Int)
    }
}
