/*
 * Lazily builds a Retrofit payment service. fetchPayForward loads an order's pay-forward data and
 * maps HTTP failures (calling handleUnauthorized on 401) and other errors to TutorApiException,
 * while rethrowing cancellation.
 */
package com.elmedor.pigeon.module.payment.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.payment.base.model.PayForward
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class PaymentApi {
    internal interface PaymentService {
        @GET("/pigeon-order-gateway/android/orders/{orderId}/forward")
        suspend fun requestPayForward(@Path("orderId") orderId: Int): PayForward

        /**
         * Form-encoded POST that sends orderId and email as fields. Like the GET above, its
         * leading slash resolves against the host root.
         */
        @POST("/pigeon-order-gateway/android/users/current/email")
        @FormUrlEncoded
        suspend fun updateEmail(
                @Field("orderId") orderId: Int,
                @Field("email") email: String)
    }

    private class PaymentServiceProvider : () -> PaymentService {
        override fun invoke() =
                RetrofitFactory.create(PaymentService::class.java)

        companion object {
            val instance = PaymentServiceProvider()
        }
    }

    /**
     * The Retrofit service is created on the first fetchPayForward call and reused afterwards.
     */
    private val service = lazy(PaymentServiceProvider.instance)

    /**
     * The return type is inferred as PayForward, because every catch branch throws and only the
     * try branch yields a value.
     */
    suspend fun fetchPayForward(orderId: Int) = try {
        service.value.requestPayForward(orderId)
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
