/*
 * Wraps a Retrofit coupon service in suspend calls that turn HTTP and other failures into
 * TutorApiException and let coroutine cancellation through unchanged. The service is built on
 * first use and reused. A 401 response first triggers NetworkHelper.handleUnauthorized.
 * claimRetentionCoupon reports its outcome as a Boolean instead of throwing.
 */
package com.elmedor.pigeon.module.payment.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.payment.model.CouponSummary
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class CouponApi {
    /**
     * The provider is the lazy initializer, so RetrofitFactory.create runs only on the first read
     * of instance, under lazy's default synchronized mode.
     */
    private val service = lazy(CouponServiceProvider.instance)

    val instance: CouponService
        get() = service.value

    /**
     * The suggest call puts orderId in the path, while the summary call sends it as a query
     * parameter.
     */
    interface CouponService {
        @GET("pigeon-coupon/android/users/orders/{orderId}/suggest")
        suspend fun requestCouponSuggest(
                @Path("orderId") orderId: Int): Coupon

        @GET("pigeon-coupon/android/users/current/coupons/summary")
        suspend fun requestCouponSummary(
                @Query("orderId") orderId: Int): CouponSummary

        /**
         * The leading slash makes Retrofit resolve this path against the host root rather than
         * appending it to the base URL's path.
         */
        @POST("/pigeon-lesson-gateway/android/retentive/coupon")
        suspend fun claimRetentionCoupon(@Query("lessonId") lessonId: Int)
    }

    private class CouponServiceProvider : () -> CouponService {
        override fun invoke() = RetrofitFactory
                .create(CouponService::class.java)

        companion object {
            val instance = CouponServiceProvider()
        }
    }

    suspend fun fetchCouponSuggest(orderId: Int): Coupon {
        try {
            return instance.requestCouponSuggest(orderId)
        } catch (cause: HttpException) {
            if (cause.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }

            throw TutorApiException(cause)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            throw TutorApiException(cause)
        }
    }

    suspend fun fetchCouponSummary(orderId: Int): CouponSummary {
        try {
            return instance.requestCouponSummary(orderId)
        } catch (cause: HttpException) {
            if (cause.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }

            throw TutorApiException(cause)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            throw TutorApiException(cause)
        }
    }

    /**
     * Returns true on success. On a wrapped failure it returns true only when the code is 409, so
     * a 500 or a network error yields false. Cancellation still propagates.
     */
    suspend fun claimRetentionCoupon(lessonId: Int): Boolean {
        return try {
            try {
                instance.claimRetentionCoupon(lessonId)
            } catch (cause: HttpException) {
                if (cause.code() == 401) {
                    NetworkHelper.handleUnauthorized("")
                }
                throw TutorApiException(cause)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                throw TutorApiException(cause)
            }
            true
        } catch (e: TutorApiException) {
            // a 409 conflict also counts as claimed
            e.code == 409
        }
    }
}
