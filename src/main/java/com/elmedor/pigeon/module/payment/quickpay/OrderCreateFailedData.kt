/*
 * Holds the optional list of conflicting order ids reported when creating an order fails.
 */
package com.elmedor.pigeon.module.payment.quickpay

import com.elmedor.pigeon.common.model.IData

class OrderCreateFailedData(
    val conflictOrderIds: List<Int>? = null
) : IData
