/*
 * Outcome of a retention coupon claim: success, failure, or already claimed.
 */
package com.elmedor.pigeon.module.payment.quickpay;

public enum RetentionCouponClaimStatus {
    CLAIMED_SUCCESS, // 领取成功
    FAILED, // 领取失败
    CLAIMED_BEFORE // 已经领取过
}
