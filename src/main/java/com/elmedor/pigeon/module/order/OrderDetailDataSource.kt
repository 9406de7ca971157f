/*
 * Suspending lookup of one order's detail by the order's id.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.pigeon.module.order.model.OrderDetail

interface OrderDetailDataSource {
    suspend fun fetchOrderDetail(id: Long): OrderDetail
}
