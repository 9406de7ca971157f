/*
 * Calls the server's payment endpoints for Paytm, Razorpay, PayU, PhonePe, Google Play one-time
 * products and account balance, each through one suspend function. The Retrofit service is built
 * on first use and then reused by that CommerceApi instance. Each public method passes its
 * arguments to one endpoint and returns the decoded response. All of them handle errors the same
 * way: a 401 first calls NetworkHelper.handleUnauthorized, cancellation is rethrown unchanged, and
 * any other failure is wrapped in TutorApiException, so callers never see a raw HttpException.
 */
package com.elmedor.pigeon.module.payment.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.payment.pay.PayUGenHashParams
import com.elmedor.pigeon.module.payment.pay.PayUGenHashResp
import com.elmedor.pigeon.module.payment.pay.PayUPrePayData
import com.elmedor.pigeon.module.payment.pay.PaytmPayResult
import com.elmedor.pigeon.module.payment.pay.PaytmPrePayData
import com.elmedor.pigeon.module.payment.pay.PhonePePrePayData
import com.elmedor.pigeon.module.payment.pay.PlayBillingProductInfo
import com.elmedor.pigeon.module.payment.pay.PlayBillingTokenVerifyResult

import java.util.concurrent.CancellationException

import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Holds no state except the lazily created service, so callers can keep one instance and call its
 * methods in any order; the class itself imposes no sequence between prepay and notify calls.
 */
class CommerceApi {

    // region 工具类
    interface CommerceService {
        /**
         * Sends orderId and couponId as URL query parameters and decodes the body into
         * PlayBillingProductInfo.
         */
        @GET("/pigeon-commerce/android/pay/google-play/one-time-product-info")
        suspend fun getPlayBillingProductInfo(
            @Query("orderId") orderId: Int,
            @Query("couponId") couponId: Int
        ): PlayBillingProductInfo

        @FormUrlEncoded
        @POST("/pigeon-commerce/android/pay/rzp-prepay")
        suspend fun getRazorpayForm(
            @Field("orderId") orderId: Int,
            @Field("couponId") couponId: Int,
            @Field("useCoin") useCoin: Double,
            @Field("useBalance") useBalance: Double,
            @Field("googleAlternativeBillingToken") googleAlternativeBillingToken: String?,
        ): Map<String, String>

        /**
         * Takes the same inputs as the Razorpay prepay plus paytmCustom, which Retrofit sends as
         * the text true or false.
         */
        @FormUrlEncoded
        @POST("/pigeon-commerce/android/pay/paytm-prepay/v2")
        suspend fun getPaytmForm(
            @Field("orderId") orderId: Int,
            @Field("couponId") couponId: Int,
            @Field("useCoin") useCoin: Double,
            @Field("useBalance") useBalance: Double,
            @Field("paytmCustom") paytmCustom: Boolean,
            @Field("googleAlternativeBillingToken") googleAlternativeBillingToken: String?,
        ): PaytmPrePayData

        /**
         * Has no return type, so the response body is ignored. Only a non-2xx status, which
         * surfaces as HttpException, tells the caller the payment failed.
         */
        @FormUrlEncoded
        @POST("/pigeon-commerce/android/pay/balance")
        suspend fun payWithBalance(
            @Field("orderId") orderId: Int,
            @Field("couponId") couponId: Int,
            @Field("useCoin") useCoin: Double,
            @Field("useBalance") useBalance: Double,
        )

        /**
         * Sends the map as the request body through the converter configured in RetrofitFactory,
         * not as form fields.
         */
        @POST("/pigeon-commerce/android/pay/google-play/google-play-one-time-product")
        suspend fun verifyPlayBillingToken(
            @Body map: Map<String, String>,
        ): PlayBillingTokenVerifyResult

        /**
         * Posts the Paytm result map as the request body and decodes the server's verdict into
         * PaytmPayResult.
         */
        @POST("/pigeon-commerce/android/pay/paytm-notify")
        suspend fun notifyPaytmResult(@Body map: Map<String, String>): PaytmPayResult

        @FormUrlEncoded
        @POST("/pigeon-commerce/android/pay/rzp-notify")
        suspend fun notifyRazorpayResult(
            @Field("razorpay_payment_id") razorpayPaymentId: String,
            @Field("razorpay_order_id") razorpayOrderId: String,
            @Field("razorpay_signature") razorpaySignature: String,
        )

        /**
         * Posts a PayUGenHashParams object as the request body.
         */
        @POST("/pigeon-commerce/android/pay/generate-hash")
        suspend fun genHashForPayU(@Body body: PayUGenHashParams): PayUGenHashResp

        /**
         * Is a POST, but orderId and couponId travel in the query string and no body is sent.
         */
        @POST("/pigeon-commerce/android/pay/payu-prepay")
        suspend fun getPayUPrepare(
            @Query("orderId") orderId: Int,
            @Query("couponId") couponId: Int
        ): PayUPrePayData

        /**
         * Works like getPayUPrepare: a POST with only query parameters, decoded into
         * PhonePePrePayData.
         */
        @POST("/pigeon-commerce/android/pay/v2/phone-pe-client-prepay")
        suspend fun getPhonePePrepare(
            @Query("orderId") orderId: Int,
            @Query("couponId") couponId: Int
        ): PhonePePrePayData
    }

    /**
     * Creates the service on the first read of value, not when CommerceApi is constructed.
     * Kotlin's default lazy is synchronized, so concurrent first calls share one instance. 30000L
     * sets a 30-second timeout.
     */
    private val serviceLazy = lazy {
        RetrofitFactory.createRetrofit(timeoutMillis = 30000L)
            .create(CommerceService::class.java)
    }

    /**
     * Reads serviceLazy.value on every access, so the first payment call also pays the cost of
     * building Retrofit.
     */
    private val service get() = serviceLazy.value
    // endregion

    // region paytm
    suspend fun fetchPaytmPrePay(
        orderId: Int,
        couponId: Int,
        useCoin: Double,
        useBalance: Double,
        paytmCustom: Boolean,
        googleAlternativeBillingToken: String?
    ): PaytmPrePayData {
        // Uses try as an expression, so the value of the service call is the method's result.
        return try {
            service.getPaytmForm(
                orderId,
                couponId,
                useCoin,
                useBalance,
                paytmCustom,
                googleAlternativeBillingToken
            )
        } catch (e: HttpException) {
            // Only 401 triggers the unauthorized handling; every other HTTP status goes straight
            // to wrapping.
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Catches everything else, such as I/O or decoding failures, and wraps it so callers
            // only need to handle TutorApiException.
            throw TutorApiException(e)
        }
    }

    /**
     * Forwards the caller's map unchanged as the body; this method adds or removes no keys.
     */
    suspend fun notifyPaytm(map: Map<String, String>): PaytmPayResult {
        return try {
            service.notifyPaytmResult(map)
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
    // endregion

    // region razorpay
    suspend fun fetchRazorpayForm(
        orderId: Int,
        couponId: Int,
        useCoin: Double,
        useBalance: Double,
        googleAlternativeBillingToken: String?
    ): Map<String, String> {
        // Returns the server's map as received.
        return try {
            service.getRazorpayForm(
                orderId, couponId, useCoin, useBalance, googleAlternativeBillingToken
            )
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
     * Returns Unit; it completes normally only when the notify request succeeds.
     */
    suspend fun notifyRazorpay(
        razorpayPaymentId: String,
        razorpayOrderId: String,
        razorpaySignature: String
    ) {
        try {
            service.notifyRazorpayResult(razorpayPaymentId, razorpayOrderId, razorpaySignature)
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
    // endregion

    // region payu
    suspend fun genHash(key: String, extra: String?): PayUGenHashResp {
        return try {
            // Replaces a null extra with an empty string so PayUGenHashParams always gets a
            // non-null value.
            service.genHashForPayU(PayUGenHashParams(key, extra ?: ""))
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
     * Needs only orderId and couponId; unlike the Paytm and Razorpay methods, no coin or balance
     * amounts are sent.
     */
    suspend fun fetchPayUPrePay(orderId: Int, couponId: Int): PayUPrePayData {
        return try {
            service.getPayUPrepare(orderId, couponId)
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
    // endregion

    // region phonepe
    suspend fun fetchPhonePePrePay(orderId: Int, couponId: Int): PhonePePrePayData {
        // Has the same shape as fetchPayUPrePay, returning PhonePePrePayData.
        return try {
            service.getPhonePePrepare(orderId, couponId)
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
    // endregion

    // region play billing
    suspend fun fetchPlayBillingProduct(orderId: Int, couponId: Int): PlayBillingProductInfo {
        // Wraps the GET for product info with the shared error mapping.
        return try {
            service.getPlayBillingProductInfo(orderId, couponId)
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
     * Builds the body map itself, so callers pass typed arguments instead of a raw map.
     */
    suspend fun verifyPlayBillingToken2(
        orderId: Int,
        oneTimeProductId: String,
        purchaseToken: String,
        outTradeNo: String,
    ): PlayBillingTokenVerifyResult {
        return try {
            // Converts orderId to a string because the map is String to String; for example,
            // orderId 42 is sent as "42".
            val map = mapOf(
                "oneTimeProductId" to oneTimeProductId,
                "outTradeNo" to outTradeNo,
                "purchaseToken" to purchaseToken,
                "orderId" to orderId.toString()
            )
            service.verifyPlayBillingToken(map)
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
    // endregion

    // region balance
    suspend fun payWithBalance(orderId: Int, couponId: Int, useCoin: Double, useBalance: Double) {
        // Returns the Unit result of the try expression, so the only signal to the caller is
        // whether it throws.
        return try {
            service.payWithBalance(orderId, couponId, useCoin, useBalance)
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
    // endregion

}
