/*
 * Describes one item line; ids default to 0 and quantity to 1.
 */
package com.elmedor.pigeon.module.payment.base

import com.elmedor.pigeon.common.model.IData

class RequestOrderItem(
    val productId: Int = 0,
    val variantId: Int = 0,
    val ikeyfrom: String? = "",
    val quantity: Int = 1,
) : IData
