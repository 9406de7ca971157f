/*
 * Reacts to a failed cancel request by showing a toast with the order-not-canceled string and
 * ignores the exception's details.
 */
package com.elmedor.pigeon.module.payment

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.network.model.TutorApiException

object CancelErrorAction : (TutorApiException) -> Unit {

    override fun invoke(it: TutorApiException) {
        ToastUtils.show(ResourceUtils.getString(PaymentStrings2.tutor_orders_not_canceled))
    }
}
