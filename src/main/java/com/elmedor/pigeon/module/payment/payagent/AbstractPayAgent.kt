package com.elmedor.pigeon.module.payment.payagent

import android.content.Intent
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.pay.PayExecuteActivity
import com.elmedor.pigeon.module.payment.pay.PaymentChannel
import com.elmedor.pigeon.module.payment.pay.PaymentResult

/**
 * A pay agent whose payment runs in [PayExecuteActivity], started with request code 888; its result
 * comes back through [handleActivityResult].
 */
abstract class AbstractPayAgent(orderInfo: PayOrderInfo, fragment: BaseFragment, callback: PayAgentCallback?) :
    PayAgent(orderInfo, fragment, callback) {

    /** The Play Billing alternative-billing token of a backup payment, when there is one. */
    var payChannel: String? = null

    /** The app sells one-time products only. */
    protected fun isSubsciption() = false

    fun createIntent(channel: PaymentChannel, json: String): Intent? {
        val context = fragment.context ?: return null
        return PayExecuteActivity.createIntent(context, channel, json, orderId)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != PayExecuteActivity.REQUEST_CODE) return false
        val result = PayExecuteActivity.resultOf(data)
        if (result == PaymentResult.PAYMENT_CANCEL) {
            callback?.onPayFailed(orderInfo.openOrder)
        } else {
            callback?.onPayFinished(result == PaymentResult.PAYMENT_OK)
        }
        return true
    }
}
