package com.elmedor.pigeon.module.payment

/**
 * Back pressed on the order page: once the order's status is known, an unpaid order asks the
 * presenter to exit the payment (retain or exit dialog); a paid one goes on to the success page.
 */
class BeforeExitCheckCallback(val fragment: OpenOrderFragment) : (Boolean) -> Unit {
    override fun invoke(paid: Boolean) {
        if (!paid && fragment.isAdded) {
            fragment.requirePresenter().onPayClick()
        }
    }
}
