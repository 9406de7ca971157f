package com.elmedor.pigeon.module.payment

import com.elmedor.pigeon.infra.frog.FrogManager
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.razorpay.Checkout
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.extension.showSafely
import com.elmedor.android.common.text.span.CenteredImageSpan
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.payment.base.model.orderitem.LessonOpenOrderItem
import com.elmedor.pigeon.module.payment.base.model.orderitem.OpenOrderItemType
import com.elmedor.pigeon.module.payment.databinding.OpenOrderBinding
import com.elmedor.pigeon.module.payment.helper.MessageDialogHolder
import com.elmedor.pigeon.module.payment.helper.RemainingSeatsTracker
import com.elmedor.pigeon.module.payment.model.OpenOrderState
import com.elmedor.pigeon.module.payment.orderchecker.OrderCheckContract
import com.elmedor.pigeon.module.payment.orderchecker.OrderChecker2
import com.elmedor.pigeon.module.payment.payagent.PayAgent
import com.elmedor.pigeon.module.payment.payagent.PayAgentFactory
import com.elmedor.pigeon.module.payment.ui.OpenOrderContentView
import com.elmedor.pigeon.module.payment.ui.OrderDisplayType
import net.one97.paytm.nativesdk.PaytmSDK

class LiveSaleOpenOrderFragment : BaseMVPFragment<PaymentView, PaymentPresenter>(), PaymentView,
        OrderCheckContract.OrderCheckListener {

    private var binding: OpenOrderBinding? = null
    private var isRestoringState = false
    private lateinit var orderPresenter: PaymentPresenter
    private var payAgent: PayAgent? = null
    @JvmField var orderChecker: OrderChecker2? = null
    private var paymentHelper: RemainingSeatsTracker? = null

    private val presenterLazy = lazy { orderPresenter }

    private val stateViewLazy = lazy {
        if (binding == null) {
            Logger2.log("requireBinding binding null")
        }
        LoadingStateView(
            binding!!.loadStateView, LiveSaleReloadAction(this),
            PaymentLayouts.tutor_view_live_sale_open_order_skeleton
        )
    }

    private val loadingHelperLazy = lazy {
        MessageDialogHolder(
            requireActivity(), true
        )
    }

    @JvmField var displayType = OrderDisplayType.LIVE_SALE_DYNAMIC

    override fun getLayoutId(): Int {
        return PaymentLayouts.tutor_view_live_sale_open_order
    }

    override fun showPaymentModel(model: OpenOrderState) {
        val payMethod = model.payMethod
        val factory = PayAgentFactory(this, LiveSalePayCallback(this), false)
        factory.applyOrderInfo(model)
        payAgent = factory.createAgent(payMethod, model.orderCost?.backupPayTypes)
        payAgent?.let {
            loadingHelper.showMessage(ResourceUtils.getString(PaymentStrings2.tutor_processing))
            it.pay()
            orderChecker?.payInfo?.payMethod = payMethod
            buildFrogLogger().apply {
                extra("paymentChannel", payMethod?.name)
            }.log("/event/OrderConfirm/SdkPopup")
        }
    }

    override fun reloadOrder() {
        presenter.load()
    }

    override fun hideLoading() {
        ToastUtils.show(PaymentStrings2.tutor_order_already_paid)
        finish()
    }

    override fun createPresenter(): PaymentPresenter {
        return presenterLazy.value
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.mainContainer.doOnPreDraw {
            setupEntranceAnimation(binding)
        }
    }

    fun buildFrogLogger(): FrogTracker {
        val frogTracker = FrogTracker.create()
        val model = presenter.model
        val openOrder = model.openOrder ?: return frogTracker
        frogTracker.extra("orderType", 4)
        frogTracker.extra("gradeId", Mediator.userService().gradeValue)
        frogTracker.extra("price", openOrder.realPrice)
        frogTracker.extra("orderConfirmType", displayType.frogValue)
        frogTracker.extra("courseType", CourseType.frogValue(model.courseType()))
        val items = openOrder.getItems(LessonOpenOrderItem::class.java)
        if (items == null || items.isEmpty()) {
            return frogTracker
        }
        val lesson = (items[0] as LessonOpenOrderItem).lesson ?: return frogTracker
        frogTracker.extra("courseId", lesson.id)
        return frogTracker
    }

    fun finishWithPaySuccess(data: Intent?) {
        val uspIntent = if (data != null) Intent(data) else Intent()
        uspIntent.putExtra("order.pay.success", true)
        activity?.setResult(Activity.RESULT_OK, uspIntent)
        finish()
        activity?.overridePendingTransition(0, 0)
    }

    val loadingHelper: MessageDialogHolder
        get() = loadingHelperLazy.value

    fun showOverdueDialog() {
        val fragmentActivity = activity ?: return
        val dialog = DialogBuilder(fragmentActivity)
        dialog.setMessage(ResourceUtils.getString(PaymentStrings2.tutor_orders_overdue))
        dialog.setPositiveButton(ResourceUtils.getString(PaymentStrings2.tutor_ok), true) { dialogInterface, _ ->
            dialogInterface.dismiss()
            finish()
        }
        showSafely(dialog.build())
    }

    fun bindStaticOrder(model: OpenOrderState) {
        binding?.openOrderContentView?.let {
            it.bind(OrderDisplayType.LIVE_SALE_STATIC, model,
                    PaymentDisplayListener(this, model)
            )
        }
        binding?.run {
            val rewardCoins = model.openOrder?.rewardCoins ?: 0
            if (rewardCoins <= 0) {
                coinRewardView.visibility = View.GONE
            } else {
                val span = CenteredImageSpan(requireContext(), PaymentStrings.tutor_payment_coin_reward_suffix)
                val builder = SpannableBuilder()
                builder.append(rewardCoins.toString())
                builder.foregroundColor(ResourceUtils.getColor(TutorColorIds.tutor_pay_coin_highlight))
                builder.append(" ")
                builder.append(ResourceUtils.getString(PaymentStrings2.tutor_payment_coins_reward))
                builder.foregroundColor(ResourceUtils.getColor(TutorColorIds.tutor_pay_coin_normal))
                builder.append(" ")
                // The image span covers the trailing space appended last
                val start = builder.start
                val end = builder.end
                if (start < end) {
                    builder.spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                coinRewardView.text = builder.spannable
            }
        }
        binding?.apply {
            feeAndPayNowLayout.visibility = View.VISIBLE
            totalFeeView.text = ResourceUtils.formatString(PaymentStrings2.tutor_pay_yuan_with_string, model.totalFee())
            tutorPayNow?.setOnClickListener { v ->
                presenter.payNow()
            }
        }
    }

    override fun dismissLoading() {
        createStateView().showContent()
    }

    override fun finish() {
        super.finish()
        activity?.overridePendingTransition(0, 0)
    }

    fun createStateView(): LoadingStateView {
        return stateViewLazy.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 109) {
            finishWithPaySuccess(data)
            return
        }

        val processed = payAgent?.handleActivityResult(requestCode, resultCode, data) ?: false
        if (!processed) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isRestoringState = savedInstanceState?.getBoolean("is_saved_instance_state") ?: false
        val openOrderId: Int = arguments?.getInt(OPEN_ORDER_ID_KEY, -1) ?: -1
        if (openOrderId > 0) {
            orderPresenter = PaymentPresenter2(null, openOrderId)
            if (isRestoringState) {
                displayType = OrderDisplayType.LIVE_SALE_STATIC
            }
            super.onCreate(savedInstanceState)
            PaytmSDK.init(AppContext.getApplicationContext())
            Checkout.preload(AppContext.getApplicationContext())
        } else {
            orderPresenter = PaymentPresenter2(null, openOrderId)
            super.onCreate(savedInstanceState)
            finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        orderPresenter.onCreate(savedInstanceState)
        val view = inflater.inflate(PaymentLayouts.tutor_view_live_sale_open_order, container, false)
        var missingId = PaymentResourceIds.bottomContainer
        run {
            val bottomContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = PaymentResourceIds.coinRewardView
            val coinRewardView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = PaymentResourceIds.feeAndPayNowLayout
            val feeAndPayNowLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = PaymentResourceIds.loadStateView
            val loadStateView = ViewBindings.findChildViewById<ListStateView>(view, missingId) ?: return@run
            missingId = PaymentResourceIds.mainContainer
            val mainContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = PaymentResourceIds.openOrderContentView
            val openOrderContentView = ViewBindings.findChildViewById<OpenOrderContentView>(view, missingId) ?: return@run
            val rootContainer = view as FrameLayout
            missingId = PaymentResourceIds.titleBar
            val titleBar = ViewBindings.findChildViewById<TitleNavigation>(view, missingId) ?: return@run
            missingId = PaymentResourceIds.totalFeeDesc
            val totalFeeDesc = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = PaymentResourceIds.totalFeeView
            val totalFeeView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = PaymentResourceIds.tutor_pay_now
            val tutorPayNow = ViewBindings.findChildViewById<PressableTextView>(view, missingId) ?: return@run
            missingId = PaymentResourceIds.tutor_pay_scroll_view
            val tutorPayScrollView = ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: return@run
            binding = OpenOrderBinding(
                rootContainer, bottomContainer, coinRewardView, feeAndPayNowLayout, loadStateView,
                mainContainer, openOrderContentView, rootContainer, titleBar, totalFeeDesc, totalFeeView,
                tutorPayNow, tutorPayScrollView
            )
            return rootContainer
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        presenter.detach(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        orderChecker?.release()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_saved_instance_state", true)
        presenter.onSaveInstanceState(outState)
    }

    override fun showPaymentInfo(model: OpenOrderState) {
        val openOrder = model.openOrder ?: return
        val checker = orderChecker ?: run {
            val cost = model.orderCost
            val contract = OrderCheckContract(this, loadingHelper, openOrder, null, OrderCheckResultListener(this))
            contract.payMethodListener = this
            val orderChecker = OrderChecker2(openOrder, contract, this)
            orderChecker.setPayMethod(cost?.payMethod)
            this.orderChecker = orderChecker
            orderChecker
        }
        loadingHelper.dismiss()
        dismissLoading()
        when (displayType) {
            OrderDisplayType.LIVE_SALE_DYNAMIC -> {
                val openOrder1 = model.openOrder
                if (openOrder1 != null) {
                    if (paymentHelper == null && OpenOrderItemType.fromOrder(openOrder1) != OpenOrderItemType.BELLY) {
                        paymentHelper = RemainingSeatsTracker(openOrder1)
                    }
                    model.remainingSeats = paymentHelper?.remainingSeats ?: 0
                    binding?.openOrderContentView?.bind(OrderDisplayType.LIVE_SALE_DYNAMIC, model,
                            PaymentDisplayListener(this, model)
                    )
                    binding?.coinRewardView?.visibility = View.GONE
                    binding?.feeAndPayNowLayout?.visibility = View.GONE
                }
            }

            OrderDisplayType.LIVE_SALE_STATIC -> bindStaticOrder(model)
            else -> bindStaticOrder(model)
        }
        buildFrogLogger().log("/event/OrderConfirm/Display")
        FrogManager.flush()
        if (isRestoringState) {
            isRestoringState = false
            checker.checkOrder("beforeExit", 2) {}
        }
    }

    override fun onOrderError(e: TutorApiException?, onRetry: (() -> Unit)?) {
        dismissLoading()
        loadingHelper.dismiss()
        if (onRetry != null) createStateView().showError(onRetry) else createStateView().showError()
    }

    override fun showLoading() {
        createStateView().showLoading()
    }

    private fun setupEntranceAnimation(binding: OpenOrderBinding) {
        val rootContainer = binding.rootContainer
        val mainContainer = binding.mainContainer
        val bgAnimator = ValueAnimator.ofInt(0, 77)
        bgAnimator.addUpdateListener(BackgroundAlphaListener(rootContainer))

        val contentAnimator = ObjectAnimator.ofFloat(
                mainContainer, View.TRANSLATION_X, -mainContainer.width.toFloat(), 0f)
        AnimatorSet().run {
            duration = 300L
            playTogether(bgAnimator, contentAnimator)
            start()
        }
    }

    companion object {
        const val OPEN_ORDER_ID_KEY = "OpenOrderFragment.OPEN_ORDER_ID"
    }
}
