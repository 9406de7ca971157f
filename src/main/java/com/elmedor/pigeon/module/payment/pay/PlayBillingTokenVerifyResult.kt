/*
 * Wraps the integer code of a Play Billing token verification result.
 */
package com.elmedor.pigeon.module.payment.pay

import com.elmedor.pigeon.common.model.BaseData

data class PlayBillingTokenVerifyResult (
    val code: Int,
) : BaseData()
