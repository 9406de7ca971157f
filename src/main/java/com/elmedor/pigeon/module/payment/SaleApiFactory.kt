/*
 * Supplies a new SaleApi each time it is invoked.
 */
package com.elmedor.pigeon.module.payment

import com.elmedor.pigeon.module.payment.api.SaleApi

internal object SaleApiFactory : (() -> SaleApi) {

    override fun invoke(): SaleApi {
        return SaleApi()
    }
}
