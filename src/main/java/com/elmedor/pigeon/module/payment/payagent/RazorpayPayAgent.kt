/*
 * Starts a Razorpay payment by fetching a payment form from the commerce API inside the fragment's
 * lifecycle scope, so the request stops when the fragment is destroyed. The form is serialized to
 * JSON and passed to an intent that the fragment starts for a result.
 */
package com.elmedor.pigeon.module.payment.payagent

import androidx.lifecycle.lifecycleScope

import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.api.CommerceApi
import com.elmedor.pigeon.module.payment.pay.PaymentChannel

import kotlinx.coroutines.launch

class RazorpayPayAgent(orderInfo: PayOrderInfo, fragment: BaseFragment, callback: PayAgentCallback?) : AbstractPayAgent(orderInfo, fragment, callback) {

	private val commerceApi by lazy { CommerceApi() }

	override fun startPayment() {
		fragment.lifecycleScope.launch {
			try {
				val form = commerceApi.fetchRazorpayForm(
						orderId,
						couponId,
						0.0,
						orderInfo.balanceAmount,
						payChannel
				)
				callback?.onPayProcessing(orderInfo.openOrder)
				val intent = createIntent(PaymentChannel.RAZOR_PAY, JsonHelper.toJson(form))
				if (intent != null)
					// The result comes back to the fragment under request code 888.
					fragment.startActivityForResult(intent, 888)
			} catch (e: TutorApiException) {
				// Only TutorApiException is caught here.
				callback?.onCreatePaymentFailed(orderInfo.openOrder, e, false)
			}
		}
	}
}
