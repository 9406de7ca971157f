/*
 * Pays an order entirely from account balance with a single backend call in the fragment's
 * lifecycleScope, then reports success or a creation failure to the optional callback.
 */
package com.elmedor.pigeon.module.payment.payagent

import androidx.lifecycle.lifecycleScope
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.api.CommerceApi
import kotlinx.coroutines.launch

class CommercePayAgent(orderInfo: PayOrderInfo, fragment: BaseFragment, callback: PayAgentCallback?) : PayAgent(orderInfo, fragment, callback) {
    private val commerceApi by lazy { CommerceApi() }

    override fun startPayment() {
        fragment.lifecycleScope.launch {
            try {
                // orderId and couponId are inherited from PayAgent; the third amount is always 0.0
                // here.
                commerceApi.payWithBalance(orderId, couponId, 0.0, orderInfo.balanceAmount)
                callback?.onPaySuccess(orderInfo.openOrder)
            } catch (te: TutorApiException) {
                callback?.onCreatePaymentFailed(orderInfo.openOrder, te, false)
            }
        }
    }
}
