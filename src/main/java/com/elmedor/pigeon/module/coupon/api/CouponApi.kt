/*
 * Wraps the coupon endpoints of a Retrofit service so callers see one exception type. Both methods
 * fetch the service from serviceLazy, which builds it on first use, then call it. On HTTP 401 they
 * call NetworkHelper.handleUnauthorized and then throw a TutorApiException. Coroutine cancellation
 * passes through unchanged, and any other failure is wrapped in a TutorApiException.
 */
package com.elmedor.pigeon.module.coupon.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.coupon.model.CouponCodeRedeemResult
import com.elmedor.pigeon.module.coupon.model.CouponListResult
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class CouponApi {

    @Suppress("MaxLineLength")
    suspend fun fetchCouponList(orderId: Int, filter: String, startCursor: String?, limit: Int) = try {
        serviceLazy.value.fetchCouponList(orderId, filter, startCursor, limit)
    } catch (e: HttpException) {
        // HTTP 401 Unauthorized
        if (e.code() == 401) {
            NetworkHelper.handleUnauthorized("")
        }
        throw TutorApiException(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        throw TutorApiException(e)
    }

    /**
     * Puts the code in the URL path and uses the same error mapping as fetchCouponList.
     */
    suspend fun redeemCouponCode(code: String) = try {
        serviceLazy.value.redeemCouponCode(code)
    } catch (e: HttpException) {
        // HTTP 401 Unauthorized
        if (e.code() == 401) {
            NetworkHelper.handleUnauthorized("")
        }
        throw TutorApiException(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        throw TutorApiException(e)
    }

    interface CouponService {

        @Suppress("MaxLineLength")
        @GET("/pigeon-coupon/android/users/current/coupons")
        suspend fun fetchCouponList(
            @Query("orderId") orderId: Int,
            @Query("filter") filter: String,
            @Query("startCursor") startCursor: String?,
            @Query("limit") limit: Int
        ): CouponListResult

        @POST("/pigeon-coupon/android/redeem-code/{code}")
        suspend fun redeemCouponCode(@Path("code") code: String): CouponCodeRedeemResult
    }

    /**
     * The lazy default is synchronized, so concurrent first calls share one service instance.
     */
    private val serviceLazy: Lazy<CouponService> = lazy {
        RetrofitFactory.create(CouponService::class.java)
    }
}
