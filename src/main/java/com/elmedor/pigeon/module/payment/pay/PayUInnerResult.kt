/*
 * Holds a nullable status string, empty by default, nested inside PayUResult.
 */
package com.elmedor.pigeon.module.payment.pay

import com.elmedor.pigeon.common.model.IData

class PayUInnerResult (
    val status: String? = ""
): IData
