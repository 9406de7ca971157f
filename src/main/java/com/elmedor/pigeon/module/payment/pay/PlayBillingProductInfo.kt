/*
 * Pairs thirdProductId with outTradeNo as a data class with value equality.
 */
package com.elmedor.pigeon.module.payment.pay

import com.elmedor.pigeon.common.model.BaseData

data class PlayBillingProductInfo (
    val thirdProductId: String,
    val outTradeNo: String,
) : BaseData()
