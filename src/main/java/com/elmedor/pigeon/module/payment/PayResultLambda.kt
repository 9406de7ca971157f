/*
 * Payment-result callback that hides loading and shows payment info from the presenter's state;
 * the success flag is not read.
 */
package com.elmedor.pigeon.module.payment

internal class PayResultLambda(private val presenter: ExitPayPresenter) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        presenter.view?.hideLoading()
        (presenter.view as CouponPaymentView?)?.showPaymentInfo(presenter.state)
    }
}
