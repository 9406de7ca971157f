/*
 * Basic coins, extra coins and expiry time, each defaulting to zero.
 */
package com.elmedor.pigeon.module.payment.base.model

import com.elmedor.pigeon.common.model.IData

data class LiveSaleActivityInfo(
    val basicCoins: Int = 0,
    val extraCoins: Int = 0,
    val expireTime: Long = 0,
) : IData
