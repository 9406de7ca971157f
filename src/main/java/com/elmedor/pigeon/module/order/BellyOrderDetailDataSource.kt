/*
 * Suspending lookup of one Belly order's detail by its order id.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.pigeon.module.order.model.BellyOrderDetail

interface BellyOrderDetailDataSource {
    suspend fun getBellyOrderDetail(bellyOrderId: Long): BellyOrderDetail
}
