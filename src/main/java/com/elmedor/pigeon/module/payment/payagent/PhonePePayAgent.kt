/*
 * Starts a PhonePe payment: it fetches pre-pay data, marks the order as processing, then launches
 * an activity built from that data as JSON and waits for its result under request code 888.
 */
package com.elmedor.pigeon.module.payment.payagent

import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.helper.toJson
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.api.CommerceApi
import com.elmedor.pigeon.module.payment.pay.PaymentChannel
import kotlinx.coroutines.launch

class PhonePePayAgent(orderInfo: PayOrderInfo, fragment: BaseFragment, callback: PayAgentCallback?) :
    AbstractPayAgent(orderInfo, fragment, callback) {

    private val commerceApi by lazy { CommerceApi() }

    override fun startPayment() {
        fragment.lifecycleScope.launch {
            try {
                // If this fetch throws TutorApiException, onPayProcessing is skipped and the
                // failure goes to onCreatePaymentFailed with false.
                val payUPrePayData = commerceApi.fetchPhonePePrePay(orderId, couponId)
                callback?.onPayProcessing(orderInfo.openOrder)
                // If the intent is null, nothing starts, even though the callback has already been
                // told the payment is processing.
                createIntent(PaymentChannel.PHONE_PE_PAY, payUPrePayData.toJson())?.let {
                    fragment.startActivityForResult(it, 888)
                }
            } catch (e: TutorApiException) {
                callback?.onCreatePaymentFailed(orderInfo.openOrder, e, false)
            }
        }
    }
}
