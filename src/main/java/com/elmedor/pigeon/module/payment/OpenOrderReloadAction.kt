/*
 * Reloads the open order page by calling the presenter's load.
 */
package com.elmedor.pigeon.module.payment

class OpenOrderReloadAction(val fragment: OpenOrderFragment) : () -> Unit {

    override fun invoke() {
        fragment.requirePresenter().load()

    }
}
