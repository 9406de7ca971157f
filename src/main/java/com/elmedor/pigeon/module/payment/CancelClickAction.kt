/*
 * Logs a cancel click event through the fragment's logger, then asks its presenter to refresh the
 * order.
 */
package com.elmedor.pigeon.module.payment

import android.view.View
import com.elmedor.pigeon.infra.frog.FrogTracker

class CancelClickAction(val fragment: OpenOrderFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.buildFrogLogger().log("/click/OrderConfirm/CancelClick")
        fragment.requirePresenter().onRefreshOrder()
    }
}
