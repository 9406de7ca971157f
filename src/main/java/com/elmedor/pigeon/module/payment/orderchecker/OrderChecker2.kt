package com.elmedor.pigeon.module.payment.orderchecker

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.payment.api.PaymentApi
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.base.model.OrderStatus
import com.elmedor.pigeon.module.payment.base.model.PayForward
import com.elmedor.pigeon.module.payment.helper.OrderStatusPoller
import com.elmedor.pigeon.module.payment.model.PayMethod
import kotlinx.coroutines.launch

/**
 * Checks an order at the backend after its payment comes back: polls the order's status
 * ([OrderStatusPoller]) until it is paid, cancelled or the tries run out, and tells the
 * contract's callback. A paid order's pay forward (what the success page shows) goes with it.
 */
class OrderChecker2(
    val openOrder: OpenOrder,
    val contract: OrderCheckContract,
    private val owner: LifecycleOwner,
) {
    /** The pay method (and its wallet or channel) the order is being paid with. */
    class PayInfo(var payMethod: PayMethod?, var walletName: String? = null)

    /** Logs each state the check reaches, with the order and its pay method. */
    inner class StatusReporter {
        fun report(status: Int) {
            FrogTracker.create()
                .extra("orderId", openOrder.id)
                .extra("status", status)
                .extra("payMethod", payInfo?.payMethod?.toString())
                .log("/event/OrderCheck/Status")
        }
    }

    @JvmField var payInfo: PayInfo? = null
    @JvmField val reporter = StatusReporter()
    @JvmField val failureListener: OrderCheckContract = contract
    @JvmField val config: OrderCheckContract = contract

    private val poller = OrderStatusPoller(owner)
    private var released = false
    private var onChecked: ((Boolean) -> Unit)? = null

    fun setPayMethod(payMethod: PayMethod?) {
        payInfo = PayInfo(payMethod, payInfo?.walletName)
    }

    fun onPayMethodSelected(payMethod: PayMethod, walletName: String?) {
        payInfo = PayInfo(payMethod, walletName)
    }

    /** The payment service has the order; the check starts when it comes back. */
    fun startChecking() {
        reporter.report(STATUS_PROCESSING)
    }

    /** Paid without a payment service: nothing left to poll, the paid order ends the check. */
    fun onPaySuccess() {
        reporter.report(STATUS_PAID)
        poller.handler.removeCallbacksAndMessages(null)
        onPaid(openOrder)
    }

    /** The service reports no payment: one more look at the order before it counts as unpaid. */
    fun onPayFailed() {
        poll(1)
    }

    /** The service finished: poll longer when it says paid, since the backend may learn of it late. */
    fun onPayFinished(success: Boolean) {
        poll(if (success) MAX_ATTEMPTS else 1)
    }

    /** Looks at the order again (at [source], such as a restored page); [done] learns whether it is paid. */
    fun checkOrder(source: String, maxAttempts: Int, done: (Boolean) -> Unit) {
        onChecked = done
        poll(maxAttempts)
    }

    fun release() {
        released = true
        poller.handler.removeCallbacksAndMessages(null)
    }

    private fun poll(maxAttempts: Int) {
        if (released) return
        poller.handler.removeCallbacksAndMessages(null)
        poller.pollOrderStatus(openOrder.id, 0, OrderCheckCallback(this, this, maxAttempts))
    }

    /** True when [status] ends the polling. */
    fun handleStatus(order: OpenOrder, status: OrderStatus): Boolean {
        if (released) return true
        return when (status) {
            OrderStatus.PAID, OrderStatus.DELIVERED -> {
                reporter.report(STATUS_PAID)
                onPaid(order)
                true
            }
            OrderStatus.CANCELLED -> {
                reporter.report(STATUS_CANCELLED)
                finishCheck(false, null)
                true
            }
            else -> false
        }
    }

    fun onPollTimeout(order: OpenOrder, attempt: Int) {
        reporter.report(STATUS_TIMEOUT)
        finishCheck(false, null)
    }

    /** True when a failed status request is worth another try. */
    fun handleRequestError(order: OpenOrder?, config: OrderCheckContract): Boolean = !released

    private fun onPaid(order: OpenOrder) {
        owner.lifecycleScope.launch {
            val forward = try {
                PaymentApi().fetchPayForward(order.id)
            } catch (e: TutorApiException) {
                null
            }
            finishCheck(true, forward?.let {
                Bundle().apply {
                    putSerializable(PayForward::class.java.name, it)
                    putSerializable(OpenOrder::class.java.name, order)
                }
            })
        }
    }

    private fun finishCheck(success: Boolean, resultData: Bundle?) {
        if (released) return
        contract.messageDialogHolder.dismiss()
        contract.callback.onOrderChecked(success, resultData)
        onChecked?.invoke(success)
        onChecked = null
        if (!success) contract.payMethodListener?.reloadOrder()
    }

    companion object {
        const val MAX_ATTEMPTS = 5
        const val STATUS_PROCESSING = 100
        const val STATUS_PAID = 200
        const val STATUS_TIMEOUT = 408
        const val STATUS_CANCELLED = 410
    }
}
