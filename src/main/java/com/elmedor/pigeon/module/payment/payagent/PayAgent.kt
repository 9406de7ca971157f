package com.elmedor.pigeon.module.payment.payagent

import android.content.Intent
import com.elmedor.pigeon.infra.fragment.BaseFragment

/** Pays one order with one pay method, from [fragment], reporting to [callback]. */
abstract class PayAgent(
    val orderInfo: PayOrderInfo,
    val fragment: BaseFragment,
    val callback: PayAgentCallback?
) {
    val orderId: Int get() = orderInfo.openOrder.id

    /** An order without a coupon is sent with coupon id 0. */
    val couponId: Int get() = orderInfo.coupon?.id ?: 0

    abstract fun startPayment()

    /** Connects to the payment service first where it needs one. */
    open fun startConnection() {
        startPayment()
    }

    fun pay() {
        startConnection()
    }

    /** True when [requestCode] was this agent's payment and its result has been reported. */
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
