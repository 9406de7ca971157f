package com.elmedor.pigeon.module.payment

import android.view.View
import com.elmedor.pigeon.infra.frog.FrogTracker

class CancelClickAction(val fragment: OpenOrderFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        // The click is tracked before the order refresh starts.
        FrogTracker.track(fragment.buildPaySuccessResult(), "/click/OrderConfirm/CancelClick", false, 2)
        fragment.getOrderPresenter().refreshOrder()
    }
}
