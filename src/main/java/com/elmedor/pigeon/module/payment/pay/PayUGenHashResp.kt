/*
 * Holds the hash returned by genHash, which PayUHandler treats as failed when null or blank.
 */
package com.elmedor.pigeon.module.payment.pay

import com.elmedor.pigeon.common.model.IData

class PayUGenHashResp (
    val hash: String? = "",
): IData
