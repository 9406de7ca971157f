/*
 * Starts a PayU payment: it fetches pre-pay data, marks the order as processing, then launches an
 * activity built from that data as JSON and waits for its result under request code 888.
 */
package com.elmedor.pigeon.module.payment.payagent

import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.helper.toJson
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.api.CommerceApi
import com.elmedor.pigeon.module.payment.pay.PaymentChannel
import kotlinx.coroutines.launch

class PayUPayAgent(orderInfo: PayOrderInfo, fragment: BaseFragment, callback: PayAgentCallback?) :
    AbstractPayAgent(orderInfo, fragment, callback) {

    private val commerceApi by lazy { CommerceApi() }

    override fun startPayment() {
        // The coroutine runs in the fragment's lifecycleScope, so the suspended fetch is cancelled
        // if the fragment is destroyed.
        fragment.lifecycleScope.launch {
            try {
                val payUPrePayData = commerceApi.fetchPayUPrePay(orderId, couponId)
                callback?.onPayProcessing(orderInfo.openOrder)
                // If createIntent returns null, no activity starts, but onPayProcessing has
                // already been called.
                createIntent(PaymentChannel.PAY_U_PAY, payUPrePayData.toJson())?.let {
                    fragment.startActivityForResult(it, 888)
                }
            } catch (e: TutorApiException) {
                callback?.onCreatePaymentFailed(orderInfo.openOrder, e, false)
            }
        }
    }
}
