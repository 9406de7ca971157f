/*
 * Wraps the order and commerce HTTP endpoints in suspend functions that turn every failure into
 * TutorApiException. Each wrapper calls a Retrofit service built lazily on first use. On an HTTP
 * 401 it calls NetworkHelper.handleUnauthorized before throwing, and it rethrows
 * CancellationException unchanged so coroutine cancellation still propagates. createLessonOrderId
 * also recovers from an HTTP 409 by returning an existing order ID taken from the error body.
 * createOpenOrder chains order creation with a detail lookup.
 */
package com.elmedor.pigeon.module.payment.api

import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.payment.base.RequestOpenOrder
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.model.ExitPayRetainDialogConfig
import com.elmedor.pigeon.module.payment.model.OrderCost
import com.elmedor.pigeon.module.payment.quickpay.OrderCreateFailedData
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

class SaleApi {

    /**
     * Retrofit interface whose methods suspend and return the decoded response body, throwing
     * HttpException on non-2xx status codes.
     */
    interface OrderService {

        /**
         * The map passed as params is sent as URL query parameters, not as HTTP headers.
         */
        @POST("/pigeon-order-gateway/android/orders")
        suspend fun createLessonOrder(
            @Body requestOpenOrder: RequestOpenOrder,
            @QueryMap params: Map<String, String>,
        ): OpenOrder

        @GET("/pigeon-order-gateway/android/purchase/orders/{orderId}")
        suspend fun requestOpenOrderDetail(
            @Path("orderId") orderId: Int,
        ): OpenOrder

        @GET("/pigeon-lesson-gateway/android/orders/{orderId}/retain")
        suspend fun fetchExitPayRetainDialogConfig(
            @Path("orderId") orderId: Int,
        ): ExitPayRetainDialogConfig
    }

    /**
     * Api for commerce
     */
    interface CommerceService {

        /**
         * The useCoin flag is sent as a query parameter; the getOrderCost wrapper below always
         * passes false.
         */
        @GET("/pigeon-commerce/android/orders/{orderId}/fee")
        suspend fun getOrderCost(
            @Path("orderId") orderId: Int,
            @Query("couponId") couponId: Int,
            @Query("useCoin") useCoin: Boolean,
        ): OrderCost

        /**
         * 使用学币支付
         */
        @FormUrlEncoded
        @POST("/pigeon-commerce/android/pay/balance")
        suspend fun payWithBalance(
            @Field("orderId") orderId: Int,
        )

        /**
         * 取消订单
         */
        @DELETE("/pigeon-commerce/android/orders/{orderId}")
        suspend fun cancelOrder(
            @Path("orderId") orderId: Int,
        )
    }

    /**
     * Returns the new order's ID, or an existing order's ID when the server reports a 409
     * conflict. The inner try handles only 409, and anything it rethrows falls to the outer
     * catches for 401 handling and wrapping.
     */
    suspend fun createLessonOrderId(order: RequestOpenOrder, essentialHeaders: Map<String, String>): Int {
        return try {
            try {
                val openOrder = getOrderService().createLessonOrder(order, essentialHeaders)
                openOrder.id
            } catch (e: HttpException) {
                // Any status other than 409 goes straight to the outer HttpException handler.
                if (e.code() != 409) throw e
                //409 冲突时错误体会带冲突的订单ID
                e.response()?.errorBody()?.string()
                    ?.let { JsonHelper.fromJson(it, OrderCreateFailedData::class.java ) }?.conflictOrderIds?.firstOrNull() ?: throw e
            }
        } catch (e: HttpException) {
            // For example, a 401 triggers the unauthorized handler and then throws, while a 500 is
            // only wrapped.
            when (e.code()) {
                401 -> {
                    NetworkHelper.handleUnauthorized("")
                    throw TutorApiException(e)
                }
                else -> throw TutorApiException(e)
            }
        } catch (e: CancellationException) {
            // This catch must stay ahead of the Throwable catch; without it, cancellation would be
            // wrapped in TutorApiException and callers would not see the coroutine as cancelled.
            throw e
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }

    /**
     * Makes two sequential calls: it creates the order, then fetches its detail by the returned
     * ID. A null header map becomes an empty one. Unlike createLessonOrderId, a 409 here is not
     * recovered and ends up wrapped like any other error.
     */
    suspend fun createOpenOrder(order: RequestOpenOrder, essentialHeaders: Map<String, String>?): OpenOrder {
        return try {
            val openOrder = getOrderService().createLessonOrder(order, essentialHeaders ?: emptyMap())
            // If creation succeeds but this lookup fails, the order exists on the server even
            // though the caller only receives an exception.
            getOrderService().requestOpenOrderDetail(openOrder.id)
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> {
                    NetworkHelper.handleUnauthorized("")
                    throw TutorApiException(e)
                }
                else -> throw TutorApiException(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }

    /**
     * @param orderId 订单id, 可由[createLessonOrderId]获得
     */
    suspend fun requestOpenOrderDetail(orderId: Int): OpenOrder {
        return try {
            getOrderService().requestOpenOrderDetail(orderId)
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> {
                    NetworkHelper.handleUnauthorized("")
                    throw TutorApiException(e)
                }
                else -> throw TutorApiException(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }

    /**
     * 获取退出支付挽留弹窗配置信息
     */
    suspend fun fetchExitPayRetainDialogConfig(orderId: Int): ExitPayRetainDialogConfig {
        // Uses the same error mapping as the other wrappers: 401 runs the unauthorized handler,
        // and every other failure except cancellation is wrapped.
        return try {
            getOrderService().fetchExitPayRetainDialogConfig(orderId)
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> {
                    NetworkHelper.handleUnauthorized("")
                    throw TutorApiException(e)
                }
                else -> throw TutorApiException(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }

    suspend fun getOrderCost(orderId: Int, couponId: Int): OrderCost {
        return try {
            // Coins are never included in the fee computed through this wrapper.
            getCommerceService().getOrderCost(orderId, couponId, false)
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> {
                    NetworkHelper.handleUnauthorized("")
                    throw TutorApiException(e)
                }
                else -> throw TutorApiException(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }

    /**
     * Completes normally when the server accepts the balance payment; there is no result to
     * return.
     */
    suspend fun payWithBalance(orderId: Int) {
        try {
            getCommerceService().payWithBalance(orderId)
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> {
                    NetworkHelper.handleUnauthorized("")
                    throw TutorApiException(e)
                }
                else -> throw TutorApiException(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }

    /**
     * Like payWithBalance, this returns nothing on success and throws TutorApiException on
     * failure.
     */
    suspend fun cancelOrder(orderId: Int) {
        try {
            getCommerceService().cancelOrder(orderId)
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> {
                    NetworkHelper.handleUnauthorized("")
                    throw TutorApiException(e)
                }
                else -> throw TutorApiException(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }


    /**
     * The first call runs OrderServiceFactory, and later calls reuse the same instance.
     */
    fun getOrderService() = orderServiceLazy.value

    fun getCommerceService() = commerceServiceLazy.value

    @JvmField
    val orderServiceLazy = lazy(OrderServiceFactory)
    @JvmField
    val commerceServiceLazy = lazy(CommerceServiceFactory)

    /**
     * A function object used as the lazy initializer, so creating the service is deferred until
     * getOrderService is first called.
     */
    private object OrderServiceFactory : (() -> OrderService) {
        override fun invoke(): OrderService = RetrofitFactory.createRetrofit().create(OrderService::class.java)
    }

    private object CommerceServiceFactory : (() -> CommerceService) {
        override fun invoke(): CommerceService = RetrofitFactory.createRetrofit().create(CommerceService::class.java)
    }
}
