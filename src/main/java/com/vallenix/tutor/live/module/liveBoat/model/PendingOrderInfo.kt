/*
 * Pending order id and price text; neither field has a default.
 */
package com.vallenix.tutor.live.module.liveBoat.model

import com.elmedor.pigeon.common.model.IData

data class PendingOrderInfo(
    val orderId: Int,
    val salePrice: String
) : IData
