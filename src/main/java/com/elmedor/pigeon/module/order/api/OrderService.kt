/*
 * Declares the Retrofit GET endpoints of the order gateway. Each suspend call makes one request
 * and returns the decoded body, and the order list is paged by cursor.
 */
package com.elmedor.pigeon.module.order.api

import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem
import com.elmedor.pigeon.module.order.model.BellyOrderDetail
import com.elmedor.pigeon.module.order.model.OrderDetail
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The signed-in user's orders: the list by tab ("pending" or "ended"), a lesson order, a Belly order. */
interface OrderService {
    /**
     * A null cursor is left out of the query string. The size parameter defaults to 20 per page.
     */
    @GET("/pigeon-order-gateway/android/orders")
    suspend fun fetchOrderList(
        @Query("type") type: String,
        @Query("cursor") cursor: String? = null,
        @Query("size") size: Int = 20,
    ): ListEnvelope<IOrderListItem>

    /**
     * orderId fills the {orderId} path segment.
     */
    @GET("/pigeon-order-gateway/android/orders/{orderId}")
    suspend fun getLessonOrderDetail(@Path("orderId") orderId: Long): OrderDetail

    @GET("/pigeon-order-gateway/android/belly-orders/{orderId}")
    suspend fun getBellyOrderDetail(@Path("orderId") orderId: Long): BellyOrderDetail
}
