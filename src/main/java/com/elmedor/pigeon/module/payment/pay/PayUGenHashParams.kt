/*
 * Carries a hash input string and a post salt, and both may be null.
 */
package com.elmedor.pigeon.module.payment.pay

import com.elmedor.pigeon.common.model.IData

class PayUGenHashParams (
    val hashString: String? = "",
    val postSalt: String? = ""
): IData
