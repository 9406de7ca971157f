/*
 * Supplies a new CouponApi each time it is invoked.
 */
package com.elmedor.pigeon.module.payment

import com.elmedor.pigeon.module.payment.api.CouponApi

internal object CouponApiFactory : (() -> CouponApi) {

    override fun invoke(): CouponApi {
        return CouponApi()
    }
}
