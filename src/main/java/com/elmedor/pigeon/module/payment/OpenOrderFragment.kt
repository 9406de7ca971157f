package com.elmedor.pigeon.module.payment

import com.elmedor.pigeon.infra.frog.FrogManager
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.razorpay.Checkout
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.extension.showCustomDialog
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.extension.setMarginBottom
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.common.helper.NetworkHelper
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.order.OrderUris
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.coupon.CouponListFragment
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.base.model.orderitem.LessonOpenOrderItem
import com.elmedor.pigeon.module.payment.base.model.orderitem.OpenOrderItemType
import com.elmedor.pigeon.module.payment.databinding.TutorViewOpenOrderBinding
import com.elmedor.pigeon.module.payment.helper.CancelCardNoClickAction
import com.elmedor.pigeon.module.payment.helper.CancelCardYesClickAction
import com.elmedor.pigeon.module.payment.helper.CardDialogDismissListener
import com.elmedor.pigeon.module.payment.helper.ExitCardDialogHelper
import com.elmedor.pigeon.module.payment.helper.ExitCardEnrollClickAction
import com.elmedor.pigeon.module.payment.helper.ExitCardExitClickAction
import com.elmedor.pigeon.module.payment.helper.ExitDialogDismissListener
import com.elmedor.pigeon.module.payment.helper.ExitPaySource
import com.elmedor.pigeon.module.payment.helper.MessageDialogHolder
import com.elmedor.pigeon.module.payment.helper.RemainingSeatsTracker
import com.elmedor.pigeon.module.payment.helper.RetainDialogBinder
import com.elmedor.pigeon.module.payment.model.ExitPayRetainDialogConfig
import com.elmedor.pigeon.module.payment.model.OpenOrderState
import com.elmedor.pigeon.module.payment.model.PayMethod
import com.elmedor.pigeon.module.payment.model.isValidDiscount
import com.elmedor.pigeon.module.payment.orderchecker.OrderCheckContract
import com.elmedor.pigeon.module.payment.orderchecker.OrderChecker2
import com.elmedor.pigeon.module.payment.payagent.PayAgent
import com.elmedor.pigeon.module.payment.payagent.PayAgentFactory
import com.elmedor.pigeon.module.payment.ui.OrderDisplayListener
import com.elmedor.pigeon.module.payment.ui.OrderDisplayType

import net.one97.paytm.nativesdk.PaytmSDK

import com.elmedor.ga.GaLogger

class OpenOrderFragment :
  BaseMVPFragment<CouponPaymentView, CouponPaymentPresenter>(),
  CouponPaymentView,
  OrderCheckContract.OrderCheckListener,
  OrderCheckContract.OrderCheckCallback {
  private var presenterInstance : CouponPaymentPresenter? = null
  private var payAgent : PayAgent? = null
  @JvmField var orderChecker : OrderChecker2? = null
  var remainingSeatsTracker : RemainingSeatsTracker? = null
  private var contentRendered = false
  private var restored = false
  private var couponResultReceived = false
  private var titleNavigation : TitleNavigation? = null
  @JvmField var displayType = OrderDisplayType.COURSE_STATIC
  @JvmField var selectedPayMethod: PayMethod? = null

  private val lazyPresenter by lazy { requirePresenter() }
  private val exitHelper by lazy { ExitCardDialogHelper(this, OpenOrderPayAction(this)) }
  private val messageDialogHolder by lazy { MessageDialogHolder(requireActivity()) }
  val loadingHelper: MessageDialogHolder get() = messageDialogHolder
  private val binding get() = TutorViewOpenOrderBinding.bind(requireView())
  private val loadingState by lazy {
    LoadingStateView(
      binding.loadStateView,
      OpenOrderReloadAction(this),
      PaymentLayouts.tutor_view_open_order_skeleton
    )
  }
  private var keyFrom: String? = null

  companion object {
    const val OPEN_ORDER_ID = "OpenOrderFragment.OPEN_ORDER_ID"
  }

  override fun getLayoutId() = PaymentLayouts.tutor_view_open_order

  override fun createPresenter(): CouponPaymentPresenter = lazyPresenter

  override fun refreshPaymentStatus() {
    messageDialogHolder.showMessage("")
  }

  override fun showLoadingDialog() {
    messageDialogHolder.showMessage(ResourceUtils.getString(PaymentStrings2.tutor_processing_cancel_order))
  }

  override fun hideLoadingDialog() {
    messageDialogHolder.showMessage(ResourceUtils.getString(PaymentStrings2.tutor_loading))
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    WindowUtils.setStatusBarPaddingViewHeight(binding.statusBarPaddingView)
    binding.tutorPayNow.setMarginBottom(
      (16 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt())
    titleNavigation = view.findViewById(PaymentResourceIds.titleBar)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    restored = savedInstanceState?.getBoolean("is_saved_instance_state") ?: false
    val order = arguments?.getSerializable(OpenOrder::class.java.name) as OpenOrder?
    val openOrderId = arguments?.getInt(OPEN_ORDER_ID, -1) ?: -1
    keyFrom = arguments?.getString("keyfrom")
    presenterInstance = when {
      order != null -> ExitPayPresenter(order, openOrderId, keyFrom)
      openOrderId > 0 -> ExitPayPresenter(null, openOrderId, keyFrom)
      else -> {
        finish()
        return
      }
    }
    super.onCreate(savedInstanceState)
    PaytmSDK.init(AppContext.getApplicationContext())
    Checkout.preload(AppContext.getApplicationContext())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    requirePresenter().onCreate(savedInstanceState)
    return inflater.inflate(getLayoutId(), container, false)
  }

  override fun onDestroy() {
    val helper = exitHelper
    if (helper.getActiveActivity() != null) {
      helper.dialog?.dismiss()
    }
    orderChecker?.release()
    super.onDestroy()
    remainingSeatsTracker?.let {
      val id = it.orderId
      if (it.active && id > 0) {
        val seats = it.remainingSeats
        val nextReduceTimestamp = it.nextReduceTime
        RemainingSeatsTracker.getPrefs().putInt("payment_remaining_seats-$id", seats)
        RemainingSeatsTracker.getPrefs().putLong("payment_next_reduce_timestamp-$id", nextReduceTimestamp)
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    with(outState) {
      putBoolean("is_content_rendered", contentRendered)
      putBoolean("is_saved_instance_state", true)
    }
    requirePresenter().onSaveInstanceState(outState)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    savedInstanceState?.let {
      contentRendered = it.getBoolean("is_content_rendered")
    }
  }

  override fun showExitRetainDialog(source: ExitPaySource, config: ExitPayRetainDialogConfig) {
    val helper = exitHelper
    helper.fragment.showCustomDialog(
      PaymentLayouts.tutor_exit_pay_retain_dialog,
      RetainDialogBinder(config, source, helper, this::retainAction, this::cancelOrder)
    )
  }

  override fun showExitPayConfirm(source: ExitPaySource, order: OpenOrder) {
    if (source == ExitPaySource.BACK_PRESSED) {
      val helper = exitHelper
      val remainingMillis =
        binding.openOrderContentView.countdownView?.countdown?.remainingMillis ?: 0L
      val retain = this::retainAction
      val hostActivity = helper.getActiveActivity() ?: return
      val message = if (OpenOrderItemType.fromOrder(order) == OpenOrderItemType.BELLY) {
        ResourceUtils.getString(PaymentStrings2.tutor_belley_pay_quit_assert_desc)
      } else if (remainingMillis > 0L) {
        // Round the running countdown up to whole minutes
        val minutes = (remainingMillis + 60000L - 1L) / 60000L
        requireContext().resources.getQuantityString(R.plurals.tutor_pay_quit_assert_desc, minutes.toInt(), minutes)
      } else {
        val minutes = Math.max(0L, order.expiredTime - TimeUtils.currentTimeMillis()) / 60000L
        requireContext().resources.getQuantityString(R.plurals.tutor_pay_quit_assert_desc, minutes.toInt(), minutes)
      }
      helper.logEvent("/event/OrderConfirm/ExitCardDisplay", 0)
      val builder = DialogBuilder(hostActivity)
      builder.setTitle(ResourceUtils.getString(PaymentStrings2.tutor_pay_quit_assert_title))
      builder.setMessage(message)
      val onRetain = ExitCardEnrollClickAction(helper, retain)
      builder.setNegativeButton(
        ResourceUtils.getString(PaymentStrings2.tutor_no), false) { dialog, _ -> onRetain(dialog) }
      val onExit = ExitCardExitClickAction(helper)
      builder.setPositiveButton(
        ResourceUtils.getString(PaymentStrings2.tutor_yes), false) { dialog, _ -> onExit(dialog) }
      val dialog = builder.create()
      dialog.setOnDismissListener(ExitDialogDismissListener(helper))
      dialog.show()
      helper.dialog = dialog
      helper.showing = true
      return
    }
    val helper = exitHelper
    val cancel = this::cancelOrder
    val retain = this::retainAction
    val hostActivity = helper.getActiveActivity() ?: return
    helper.logEvent("/event/OrderConfirm/CancelCardDisplay", 0)
    val builder = DialogBuilder(hostActivity)
    builder.setTitle(ResourceUtils.getString(PaymentStrings2.tutor_pay_cancel_assert_title))
    val onRetain = CancelCardNoClickAction(helper, retain)
    builder.setNegativeButton(
      ResourceUtils.getString(PaymentStrings2.tutor_no), false) { dialog, _ -> onRetain(dialog) }
    val onCancel = CancelCardYesClickAction(helper, cancel)
    builder.setPositiveButton(
      ResourceUtils.getString(PaymentStrings2.tutor_yes), false) { dialog, _ -> onCancel(dialog) }
    val dialog = builder.create()
    dialog.setOnDismissListener(CardDialogDismissListener(helper))
    dialog.show()
    helper.dialog = dialog
    helper.showing = true
  }

  override fun showPaymentInfo(model: OpenOrderState) {
    val order = model.order ?: return

    updateBackdoorPayMethod(model.payMethod)

    hideLoading()
    if (orderChecker == null) {
      orderChecker = createOrderChecker(order)
    }
    model.cost?.let {
      if (arguments?.getBoolean("order_cancel", false) == true) {
        buildFrogLogger().log("/event/OrderConfirm/Cancel/Display")
        with(titleNavigation) {
          this?.setRightText(PaymentStrings2.tutor_orders_cancel)
          this?.setOnRightClickListener(CancelClickAction(this@OpenOrderFragment))
        }
      }
    }
    messageDialogHolder.dismiss()
    val discount = model.cost?.discount
    val couponAvaliable = !discount.isNullOrEmpty() && isValidDiscount(discount)
    val showConfirmAnimation =
      !contentRendered &&
      OpenOrderItemType.fromOrder(model.order) != OpenOrderItemType.BELLY &&
      arguments?.getBoolean("order_show_confirm_animation", true) != false &&
      model.coupon == null && !couponAvaliable
    contentRendered = true
    if (showConfirmAnimation) {
      displayType = OrderDisplayType.DYNAMIC
      if (couponResultReceived) {
        bindStaticOrder(model)
      } else {
        val openOrder = model.order
        if (openOrder != null) {
          if (remainingSeatsTracker == null) {
            if (OpenOrderItemType.fromOrder(openOrder) != OpenOrderItemType.BELLY)
              remainingSeatsTracker = RemainingSeatsTracker(openOrder)
          }
          model.remainingSeats = remainingSeatsTracker?.remainingSeats ?: 0

          showOrderDisplay(OrderDisplayType.DYNAMIC, model)
          updateExitButton(model, model.coupon != null)
        }
      }
    } else {
      displayType = OrderDisplayType.COURSE_STATIC
      bindStaticOrder(model)
    }

    buildFrogLogger().log("/event/OrderConfirm/Display")
    FrogManager.flush()
    if (restored) {
      restored = false
      orderChecker?.checkOrder("restore", 2, RestoreCheckCallback)
    }
  }

  override fun showPaymentModel(model: OpenOrderState) {
    val method = if (Config.isDebug()) {
      selectedPayMethod ?: model.payMethod
    } else {
      model.payMethod
    }

    payAgent = PayAgentFactory(this, OpenOrderPayCallback(this), true)
      .apply { applyOrderInfo(model) }
      .createAgent(method, model.cost?.backupPayTypes)
    if (payAgent == null) return
    messageDialogHolder.showMessage(ResourceUtils.getString(PaymentStrings2.tutor_processing))
    payAgent?.pay()
    orderChecker?.payInfo?.payMethod = method
    val tracker = buildFrogLogger()
    with(tracker) {
      extra("paymentChannel", method?.name)
      log("/event/OrderConfirm/SdkPopup")
    }
  }

  fun onCouponClick() {
    requirePresenter().onCouponClick()
  }

  override fun showCouponDialog() {
    messageDialogHolder.dismiss()
    loadingState.showError {
      requirePresenter().load()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      104 -> {
        if (resultCode == Activity.RESULT_OK) {
          couponResultReceived = true
          val coupon = data?.getSerializableExtra("SELECT_COUPON") as Coupon?
          requirePresenter().applyCoupon(coupon)
        }
      }
      109 -> {
        val next = if (data != null) Intent(data) else Intent()
        next.putExtra("order.pay.success", true)
        activity?.setResult(Activity.RESULT_OK, next)
        finish()
      }
      else -> {
        val processed = payAgent?.handleActivityResult(requestCode, resultCode, data) ?: false
        if (!processed) super.onActivityResult(requestCode, resultCode, data)
      }
    }
  }

  override fun showOrderExpired() {
    ToastUtils.show(PaymentStrings2.tutor_order_already_paid)
    UriRouterRegistry.route(this, OrderUris.LIST_URI, null)
    finish()
  }

  override fun showLoading() {
    loadingState.showLoading()
  }

  override fun hideLoading() {
    super.hideLoading()
    loadingState.showContent()
  }

  override fun reloadOrder() {
    requirePresenter().load()
  }

  override fun onOrderChecked(success: Boolean, resultData: Bundle?) {
    if (success) {
      // Without the pay forward the wait page shows; either page's result (109) closes this page as paid.
      if (resultData == null) {
        startFragmentForResult(PayLessonSuccessWaitFragment::class.java, null, 109)
      } else {
        startFragmentForResult(PayLessonSuccessFragment::class.java, resultData, 109)
      }
    }
  }

  override fun showEmptyState() {
    messageDialogHolder.dismiss()
  }

  override fun onBackPressed(): Boolean {
    if (orderChecker == null) {
      orderChecker = createOrderChecker(
          requirePresenter().model.order ?: run {
            finish()
            return true
          })
    }
    messageDialogHolder.showMessage(ResourceUtils.getString(PaymentStrings2.tutor_checking_order_status))
    orderChecker?.checkOrder("beforeExit", 1, BeforeExitCheckCallback(this))
    return true
  }


  fun requirePresenter(): CouponPaymentPresenter {
    return requireNotNull(presenterInstance)
  }

  private fun cancelOrder() {
    val action = OpenOrderCancelAction(this)
    requirePresenter().checkCouponValidity(action, CancelErrorAction)
  }

  private fun retainAction() {
    showPaymentModel(lazyPresenter.getModel())
  }

  private fun showOverdueDialog() {
    val hostActivity = activity ?: return
    val builder = DialogBuilder(hostActivity)
    builder.setMessage(ResourceUtils.getString(PaymentStrings2.tutor_orders_overdue))
    builder.setPositiveButton(ResourceUtils.getString(PaymentStrings2.tutor_ok), true) { dialog: DialogInterface, _ ->
      dialog.dismiss()
      finish()
    }
    builder.show()
  }

  private fun createOrderChecker(order: OpenOrder): OrderChecker2 {
    return OrderCheckContract(this, messageDialogHolder, order, keyFrom, this)
    .apply {
      payMethodListener = this@OpenOrderFragment
    }
    .let {
      OrderChecker2(order, it, this)
    }
    .apply {
      setPayMethod(requirePresenter().model.payMethod)
    }
  }

  private fun showOrderDisplay(type: OrderDisplayType, model: OpenOrderState) {
    binding.openOrderContentView.bind(type, model, object : OrderDisplayListener {
      override fun getFrogHelper() = buildFrogLogger()

      override fun onDismiss() {}

      override fun onCouponClick() {
        val orderId = model.orderId
        val couponId = model.coupon?.id ?: 0
        this@OpenOrderFragment.startFragmentForResult(
          CouponListFragment::class.java,
          bundleOf(
            "CouponListFragment.ARG_FOR_SELECTION" to true,
            "activity_transparent_status_bar" to true,
            "CouponListFragment.ARG_ORDER_ID" to orderId,
            "CouponListFragment.ARG_SELECTED_COUPON_ID" to couponId
          ),
          104
        )
      }

      override fun onDisplayRefresh() {
        if (type == OrderDisplayType.DYNAMIC) {
          val needRender = model.coupon == null && exitHelper.showing.not()
          if (needRender) {
            showPaymentModel(model)
          }
        }
      }

      override fun onRetry() {
        showOverdueDialog()
        if (type != OrderDisplayType.BELLY_STATIC) remainingSeatsTracker?.active = false
      }
    })
  }

  fun bindStaticOrder(model: OpenOrderState) {
    if (OpenOrderItemType.fromOrder(model.order) == OpenOrderItemType.LESSON) {
      showOrderDisplay(OrderDisplayType.COURSE_STATIC, model)
    } else {
      showOrderDisplay(OrderDisplayType.BELLY_STATIC, model)
    }
    updateExitButton(model, true)
    if (Config.isDebug()) {
      with(binding) {
        backdoorEntry.visibility = View.VISIBLE
        backdoorEntry.setOnClickListener { selectPayMethod((selectedPayMethod ?: PayMethod.UNKNOWN).next()) }
      }
    }
  }

  fun selectPayMethod(method: PayMethod) {
    updateBackdoorPayMethod(method)
  }

  private fun onPayClick(model: OpenOrderState) {
    buildFrogLogger().log("/click/OrderConfirm/Pay")
    FrogManager.flush()
    if (model.courseType() == CourseType.LONG_TERM) {
      GaLogger.logEvent("longterm_pay_click")
    } else if (model.courseType() == CourseType.BRIDGE) {
      GaLogger.logEvent("bridge_pay_click")
    }
    // An expired order, then no network, then an expired coupon stop the payment
    val coupon = model.coupon
    if ((model.order?.expiredTime ?: 0L) < TimeUtils.now()) {
      showOverdueDialog()
    } else if (!NetworkHelper.isNetworkAvailable()) {
      ToastUtils.show(PaymentStrings2.tutor_api_net_error)
    } else if (coupon != null && coupon.expiredTime <= TimeUtils.now()) {
      ToastUtils.show(PaymentStrings2.tutor_invalid_coupon)
      model.coupon = null
      requirePresenter().load()
    } else {
      showPaymentModel(model)
    }
  }

  fun updateBackdoorPayMethod(method: PayMethod?) {
    selectedPayMethod = method
    binding.backdoorEntry.text =
      ResourceUtils.formatString(
          PaymentStrings2.tutor_backdoor_pay_method, method?.value)
  }

  private fun updateExitButton(model: OpenOrderState, showExitButton: Boolean) {
    if (!showExitButton) {
      binding.tutorPayNow.visibility = View.GONE
      return
    }

    with(binding.tutorPayNow) {
      visibility = View.VISIBLE
      setOnClickListener { onPayClick(model) }
    }
  }

  fun buildFrogLogger(): FrogTracker {
    val tracker = FrogTracker.create()
    val model = requirePresenter().getModel()
    val order = model.order ?: return tracker
    with(tracker) {
      extra("orderType", order.frogOrderType)
      extra("gradeId", Mediator.userService().gradeValue)
      extra("price", order.realPrice)
      extra("limitedTimeReward", if (order.isLiveSaleActivityValid) 1 else 0)
      extra("orderConfirmType", displayType.frogValue)
      extra("courseType", CourseType.frogValue(model.courseType()))

      val items = order.getItems(LessonOpenOrderItem::class.java)
      if (items.isNullOrEmpty()) return tracker
      val course = (items[0] as LessonOpenOrderItem).lesson ?: return tracker
      extra("courseId", course.id)
    }
    return tracker
  }
}
