/*
 * Chooses and builds the PayAgent for a payment method from the order, coupon and balance held in
 * its mutable fields, which applyOrderInfo fills before createAgent is called. A remote config
 * flag can force every request onto PlayBillingPayAgent. That agent gets a fallback that walks the
 * payChannels list from index 0, building an agent per channel with a BackupPayNotifier given a
 * lambda for the next index. Unsupported methods are reported to the callback, logged, and yield
 * null.
 */
package com.elmedor.pigeon.module.payment.payagent

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.remote.config.RemoteConfig
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.payment.PaymentStrings2
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.model.OpenOrderState
import com.elmedor.pigeon.module.payment.model.PayMethod
import com.elmedor.pigeon.module.payment.pay.PayExecuteActivity
import com.elmedor.pigeon.module.payment.pay.PaymentChannel
import com.elmedor.pigeon.module.payment.pay.PaymentResult
import java.math.BigDecimal

class PayAgentFactory(
    private val fragment: BaseFragment,
    private val callback: PayAgentCallback?,
    private val customPayEnabled: Boolean
) {
    var openOrder: OpenOrder? = null
    var coupon: Coupon? = null
    var balanceAmount: Double = 0.0

    fun createAgent(payMethod: PayMethod?, payChannels: List<String>?) = buildAgent(payMethod, payChannels, callback)

    private fun buildAgent(payMethod: PayMethod?, payChannels: List<String>?, callback: PayAgentCallback?): PayAgent? {
        // Without an order, nothing is built and no callback fires.
        val openOrder = openOrder ?: return null
        val orderInfo = PayOrderInfo(openOrder, coupon, orderCost = 0.0, balanceAmount = balanceAmount)
        // String.toBoolean is true only for "true" in any case, so the default and any other value
        // leave this false.
        val backupPayActive = RemoteConfig.getString("backup_pay_active", "false").toBoolean()
        return if (backupPayActive) {
            // With the flag on, payMethod is ignored and Play Billing is used for every method.
            PlayBillingPayAgent(orderInfo, fragment, callback, payChannels) { pc, cl -> launchBackupPay(pc, cl, 0) }
        } else {
            when (payMethod) {
                PayMethod.PLAY_BILLING -> {
                    PlayBillingPayAgent(orderInfo, fragment, callback, payChannels) { pc, cl -> launchBackupPay(pc, cl, 0) }
                }
                PayMethod.RAZOR -> RazorpayPayAgent(orderInfo, fragment, callback)
                PayMethod.PAYTM -> PaytmPayAgent(orderInfo, fragment, callback, PaymentChannel.PAYTM_PAY)
                PayMethod.PHONE_PE -> PhonePePayAgent(orderInfo, fragment, callback)
                PayMethod.PAY_U -> PayUPayAgent(orderInfo, fragment, callback)
                PayMethod.BALANCE -> CommercePayAgent(orderInfo, fragment, callback)
                PayMethod.PAYTM_CUSTOM -> {
                    // When custom pay is disabled, PAYTM_CUSTOM uses the standard Paytm channel.
                    if (customPayEnabled) {
                        PaytmPayAgent(orderInfo, fragment, callback, PaymentChannel.PAYTM_CUSTOM_PAY)
                    } else {
                        PaytmPayAgent(orderInfo, fragment, callback, PaymentChannel.PAYTM_PAY)
                    }
                }
                else -> {
                    // Uses the factory's own callback, not the parameter, so during a backup
                    // attempt this failure skips the BackupPayNotifier. A null payMethod also
                    // lands here.
                    this.openOrder?.let {
                        this.callback?.onCreatePaymentFailed(it, TutorApiException(IllegalArgumentException(payMethod.toString())), true)
                    }
                    PayExecuteActivity.resultLogger.logPayResult(
                        PaymentResult.PAYMENT_FAILED, "unsupported PayMethod ${payMethod?.name}",
                        this.openOrder?.id ?: 0, PaymentChannel.UNKNOWN, null, null, null, 0L
                    )
                    null
                }
            }
        }
    }

    /**
     * Example with payChannels [a, b]: index 0 builds an agent for a with isLastAttempt false, and
     * its lambda calls index 1, where isLastAttempt is true.
     */
    private fun launchBackupPay(preferredChannel: String, payChannels: List<String>?, index: Int) {
        val method = payChannels?.getOrNull(index)?.let { PayMethod.fromValue(it) }
        // A missing list, an index past the end, or a name PayMethod.fromValue does not recognise
        // all end in a code 900 failure.
        if (payChannels == null || method == null) {
            openOrder?.let {
                callback?.onCreatePaymentFailed(it, TutorApiException(900, "$payChannels, $index"), false)
            }
            return
        }
        callback?.onPayMethodSelected(method, preferredChannel)
        val attemptCallback = callback?.let {
            BackupPayNotifier(
                it, this,
                isLastAttempt = (index == payChannels.size - 1)
            ) { launchBackupPay(preferredChannel, payChannels, index + 1) }
        }
        // The chosen agent can itself be a PlayBillingPayAgent if the remote flag is on or the
        // channel maps to PLAY_BILLING.
        val agent = buildAgent(method, payChannels, attemptCallback)
        // Only AbstractPayAgent results get the preferred channel and are started; otherwise this
        // attempt stops here.
        if (agent is AbstractPayAgent) {
            agent.payChannel = preferredChannel
            agent.startPayment()
            fragment.showLoading(ResourceUtils.getString(PaymentStrings2.tutor_processing))
        }
    }

    /**
     * Sets only fields still unset, so the first order and coupon kept stay; returns this for
     * chaining.
     */
    fun applyOrderInfo(orderState: OpenOrderState): PayAgentFactory {
        openOrder = openOrder ?: orderState.order
        coupon = coupon ?: orderState.coupon
        // Balance counts as unset within 1e-6 of zero; for example, balanceFee "12.50" becomes
        // 12.5, while a null or blank fee leaves 0.0.
        if (kotlin.math.abs(balanceAmount) < 1e-6) {
            orderState.cost?.balanceFee?.takeIf { it.isNotBlank() }?.let {
                balanceAmount = BigDecimal(it).toDouble()
            }
        }
        return this
    }
}
