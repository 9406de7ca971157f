package com.elmedor.pigeon.module.payment.orderchecker

import android.os.Bundle
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.helper.MessageDialogHolder

/**
 * What an order page hands its [OrderChecker2]: the page, its "checking order" dialog, the order,
 * where the order came from, and the [callback] that learns the check's result.
 */
class OrderCheckContract(
    val fragment: BaseFragment,
    val messageDialogHolder: MessageDialogHolder,
    val openOrder: OpenOrder,
    val keyFrom: String?,
    val callback: OrderCheckCallback,
) {
    /** The page's side of a check: [success] when the order is paid; [resultData] carries the pay forward, if any. */
    interface OrderCheckCallback {
        fun onOrderChecked(success: Boolean, resultData: Bundle?)
    }

    /** The page that shows the order again when a check ends unpaid. */
    interface OrderCheckListener {
        fun reloadOrder()
    }

    var payMethodListener: OrderCheckListener? = null

    /** A payment that could not be created ends the check unpaid, with the error shown. */
    fun onCreatePaymentFailed(order: OpenOrder, e: TutorApiException) {
        messageDialogHolder.dismiss()
        ApiErrorHelper.showError(e)
        callback.onOrderChecked(false, null)
    }
}
