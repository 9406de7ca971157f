/*
 * Holds a redeem response whose integer status maps to a RedeemResult.
 */
package com.elmedor.pigeon.module.coupon.model

import com.elmedor.pigeon.common.model.BaseData

data class CouponCodeRedeemResult(
    val status: Int = RedeemResult.UNKNOW.value,
    val couponId: Int = 0
) : BaseData() {
    /**
     * For example, status 3 gives EXPIRED, while status 7 matches no entry and gives UNKNOW.
     */
    fun redeemResult() = RedeemResult.values().firstOrNull {
        it.value == status
    } ?: RedeemResult.UNKNOW

    enum class RedeemResult(val value: Int) {
        UNKNOW(-1),
        SUCCESS(0), INVALID_CODE(1), REDEEMED(2), EXPIRED(3), FULL(4)
    }
}
