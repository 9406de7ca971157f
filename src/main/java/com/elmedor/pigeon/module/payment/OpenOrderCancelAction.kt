/*
 * When a cancel completes, clears the fragment's stored seat-tracker state if a tracker is set,
 * shows a canceled toast, then closes the fragment.
 */
package com.elmedor.pigeon.module.payment

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils

class OpenOrderCancelAction(val fragment: OpenOrderFragment) : () -> Unit {

    override fun invoke() {
        fragment.remainingSeatsTracker?.clearStoredState()
        ToastUtils.show(ResourceUtils.getString(PaymentStrings2.tutor_orders_canceled))
        fragment.finish()
    }
}
