/*
 * Reloads the live sale order page by calling its presenter's load.
 */
package com.elmedor.pigeon.module.payment

class LiveSaleReloadAction(val fragment: LiveSaleOpenOrderFragment) : () -> Unit {

    override fun invoke() {
        fragment.presenter.load()
    }
}
