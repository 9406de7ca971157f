/*
 * Runs a quick-payment screen. onCreate reads either an existing open order id or a JSON order
 * request from the arguments, and closes the screen when neither is usable. The presenter calls
 * back showOrderInfo with the order, its cost and an optional coupon; that method builds the order
 * checker once, then creates a pay agent for the chosen pay method and starts payment.
 * onActivityResult either completes the flow through onPaySuccess or passes the result to that
 * agent. Several view callbacks only show toasts, and dismissDialog swaps in the processing dialog
 * held in loadingDialog.
 */
package com.elmedor.pigeon.module.payment.quickpay

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import com.razorpay.Checkout
import com.elmedor.android.common.dialog.DialogUtil
import com.elmedor.android.common.extension.dismissSafely
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.android.mediator.router.MediatorRouteHelper
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.payment.R
import com.elmedor.pigeon.module.payment.base.RequestOpenOrder
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.helper.CreateOrderErrorHandler
import com.elmedor.pigeon.module.payment.helper.MessageDialogHolder
import com.elmedor.pigeon.module.payment.model.OrderCost
import com.elmedor.pigeon.module.payment.orderchecker.OrderCheckContract
import com.elmedor.pigeon.module.payment.orderchecker.OrderChecker2
import com.elmedor.pigeon.module.payment.payagent.PayAgent
import com.elmedor.pigeon.module.payment.payagent.PayAgentFactory
import java.math.BigDecimal
import java.util.Objects
import net.one97.paytm.nativesdk.PaytmSDK

class QuickPayFragment : BaseMVPFragment<QuickPayView, QuickPayPresenter2>(), QuickPayView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Reads openOrderId and openOrderRequest as they are when called, so the presenter sees the
     * values parsed in onCreate only if it is created after onCreate has run.
     */
    override fun createPresenter(): QuickPayPresenter2 {
        return QuickPayPresenter(
            openOrderId,
            openOrderRequest,
            arguments?.getInt("QuickPayFragment.CLAIM_COUPON_LESSON_ID", DEFAULT_VALUE) ?: DEFAULT_VALUE
        )
    }
    override fun getLayoutId(): Int = R.layout.tutor_quick_pay_page

    private val paymentHelper by lazy { QuickPayPayAgentListener(this) }
    private var payAgent: PayAgent? = null
    private var openOrderId = 0
    private var openOrderRequest: RequestOpenOrder? = null
    @JvmField
    var orderChecker: OrderChecker2? = null
    private var keyFrom: String? = null
    @JvmField
    var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openOrderId = arguments?.getInt("QuickPayFragment.OPEN_ORDER_ID", DEFAULT_VALUE) ?: DEFAULT_VALUE
        // A positive id skips parsing the request, and also skips the Paytm init and the Razorpay
        // preload below, which run only on the request path.
        if (openOrderId > 0) return
        val openOrderRequestJson = arguments?.getString("order.quick.pay.params")
        if (openOrderRequestJson.isNullOrBlank()) {
            finish()
            return
        }
        val openOrderRequestTmp = JsonHelper.fromJson(openOrderRequestJson, RequestOpenOrder::class.java)
        keyFrom = openOrderRequestTmp?.keyfrom
        // A missing or unparsable request, or one with no items, closes the screen before any SDK
        // setup.
        if (openOrderRequestTmp?.items.isNullOrEmpty()) {
            finish()
            return
        }
        openOrderRequest = openOrderRequestTmp
        PaytmSDK.init(AppContext.context)
        // 提漉下单所需数据
        Checkout.preload(AppContext.context)
    }

    override fun onDestroy() {
        super.onDestroy()
        orderChecker?.release()
    }

    override fun showOrderInfo(
        openOrder: OpenOrder,
        cost: OrderCost,
        coupon: Coupon?
    ) {
        // The checker is built on the first call only. Later calls reuse it and just update its
        // pay method at the end.
        if (orderChecker == null) {
            // Passing this as a constructor argument below reads it at once, so the lazy wrapper
            // does not defer creation past this block.
            val messageDialogHolderMap by lazy {
                MessageDialogHolder(
                    activity,
                    true
                )
            }

            val checkContract = OrderCheckContract(
                this,
                messageDialogHolderMap,
                openOrder,
                keyFrom,
                QuickPayCallback(this)
            )

            orderChecker = OrderChecker2(openOrder, checkContract, this).apply {
                setPayMethod(cost.payMethod)
            }
        }

        // Converts the balance fee to a double for the agent; for example, a fee of 12.50 becomes
        // 12.5.
        val balanceAmount = BigDecimal(cost.balanceFee).toDouble()
        // The factory picks an agent from payMethod, with backupPayTypes as alternatives. The
        // agent is kept in payAgent so that onActivityResult can route results to it.
        payAgent = PayAgentFactory(this, paymentHelper, false).apply {
            this.openOrder = openOrder
            this.balanceAmount = balanceAmount
            this.coupon = coupon
        }.createAgent(cost.payMethod, cost.backupPayTypes)
        payAgent?.pay()
        orderChecker?.payInfo?.payMethod = cost.payMethod
    }

    /**
     * errMsg.toString() logs a null message as "null". The failure is logged at P1 before the
     * toast is shown.
     */
    override fun onPayFailed(errorType: Int, errMsg: String?) {
        val logger = DebugLogEvent.create()
        logger.params["errorType"] = errorType.toString()
        logger.params["errMsg"] = errMsg.toString()
        Objects.toString(logger.params)
        logger.log(CommonLogPriority.P1, "QuickPay/FailedBeforeLaunch")
        ToastUtils.show(R.string.tutor_launch_payment_failed)
    }

    /**
     * Clearing the field lets dismissDialog install a fresh dialog without leaving an old one on
     * screen.
     */
    fun dismissLoading() {
        loadingDialog?.dismissSafely()
        loadingDialog = null
    }

    /**
     * Despite its name, this shows the "order already paid" toast, which the presenter uses for an
     * already-paid order.
     */
    override fun showLoading() {
        ToastUtils.show(R.string.tutor_order_already_paid)
    }

    override fun hideLoading() {
        ToastUtils.show(R.string.tutor_quick_pay_coupon_claimed)
    }

    /**
     * Hands create-order failures to the shared handler and gives it a callback that closes this
     * screen.
     */
    override fun showError(e: TutorApiException) {
        CreateOrderErrorHandler.handleCreateOrderFailure(
            this,
            e,
            { finish() },
            null,
            8
        )
    }

    override fun finish() {
        super.finish()
        // Zero animation resources turn off the exit transition. This is skipped when the fragment
        // is not attached to an activity.
        activity?.let {
            it.overridePendingTransition(0, 0)
        }
    }

    override fun onPaymentStarted() {
        ToastUtils.show(R.string.tutor_quick_pay_coupon_claim_failed)
    }

    /**
     * Closes any current dialog first, then shows a new processing dialog.
     */
    override fun dismissDialog() {
        val message = ResourceUtils.getString(R.string.tutor_processing)
        dismissLoading()
        loadingDialog = DialogUtil.showLoadingDialog(activity, message, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 109 counts as success without asking the agent. The `!= true` check also
        // falls through to super when payAgent is null.
        if (requestCode == 109) {
            onPaySuccess(data)
        } else if (payAgent?.handleActivityResult(requestCode, resultCode, data) != true) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun onPaySuccess(data: Intent?) {
        FrogTracker.create().apply {
            extra("launchFrom", arguments?.getString(MediatorRouteHelper.KEY_LAUNCH_FROM))
        }.let {
            it.log("/event/QuickPay/PaySuccess")
        }
        // Copies the incoming result intent so its extras carry over, or starts from an empty one.
        // The success flag and RESULT_OK are set before finish so the caller receives them.
        val intent = data?.let {
            Intent(it)
        } ?: Intent()
        intent.putExtra("order.pay.success", true)
        activity?.setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
