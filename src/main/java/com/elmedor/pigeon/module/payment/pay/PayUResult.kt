/*
 * Pairs an outer status with an optional nested PayUInnerResult; status defaults to empty and
 * result to null.
 */
package com.elmedor.pigeon.module.payment.pay

import com.elmedor.pigeon.common.model.IData

class PayUResult (
    val status: String? = "",
    val result: PayUInnerResult? = null,
): IData
