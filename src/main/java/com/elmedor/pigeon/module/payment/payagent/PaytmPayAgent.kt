/*
 * Starts a Paytm payment for the channel it was given: it fetches a Paytm order, marks the order
 * as processing, then launches an activity built from that order as JSON and waits for its result
 * under request code 888.
 */
package com.elmedor.pigeon.module.payment.payagent

import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.helper.toJson
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.api.CommerceApi
import com.elmedor.pigeon.module.payment.pay.PaymentChannel
import kotlinx.coroutines.launch

/**
 * channel chooses the intent in createIntent and also sets the custom-pay flag sent with the
 * fetch.
 */
class PaytmPayAgent(orderInfo: PayOrderInfo, fragment: BaseFragment, callback: PayAgentCallback?, private val channel: PaymentChannel) :
    AbstractPayAgent(orderInfo, fragment, callback) {

    private val commerceApi by lazy { CommerceApi() }

    override fun startPayment() {
        fragment.lifecycleScope.launch {
            try {
                // The flag is true only for PAYTM_CUSTOM_PAY. If this call throws
                // TutorApiException, onPayProcessing is skipped and the failure goes to
                // onCreatePaymentFailed.
                val paytmOrder = commerceApi.fetchPaytmPrePay(orderId, couponId, 0.0, orderInfo.balanceAmount, channel == PaymentChannel.PAYTM_CUSTOM_PAY, payChannel)
                callback?.onPayProcessing(orderInfo.openOrder)
                createIntent(channel, paytmOrder.toJson())?.let {
                    fragment.startActivityForResult(it, 888)
                }
            } catch (e: TutorApiException) {
                callback?.onCreatePaymentFailed(orderInfo.openOrder, e, false)
            }
        }
    }
}
