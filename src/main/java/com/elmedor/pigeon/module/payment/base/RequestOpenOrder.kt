/*
 * Carries two source strings, extra infos and order items; each field is nullable yet defaults to
 * empty.
 */
package com.elmedor.pigeon.module.payment.base

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.module.payment.base.model.OpenOrderExtra

class RequestOpenOrder(
    val keyfrom: String? = "",
    val userFrom: String? = "",
    val extraInfos: List<OpenOrderExtra>? = emptyList(),
    val items: List<RequestOrderItem>? = emptyList(),
) : IData
