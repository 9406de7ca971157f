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

import com.android.billingclient.api.k0
import com.vallenix.tutor.live.module.signin.ui.SwitchClickListener
import com.razorpay.Checkout
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.extension.FragmentViewBindingDelegate
import com.elmedor.android.common.extension.setMarginBottom
import com.elmedor.android.common.extension.showCustomDialog
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.order.OrderUris
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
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
import com.elmedor.pigeon.module.payment.helper.CancelConfirmClickListener
import com.elmedor.pigeon.module.payment.helper.CancelDialogDismissListener
import com.elmedor.pigeon.module.payment.helper.CancelRetainClickListener
import com.elmedor.pigeon.module.payment.helper.ExitCardDialogHelper
import com.elmedor.pigeon.module.payment.helper.ExitConfirmClickListener
import com.elmedor.pigeon.module.payment.helper.ExitDialogDismissListener
import com.elmedor.pigeon.module.payment.helper.ExitPaySource
import com.elmedor.pigeon.module.payment.helper.ExitRetainClickListener
import com.elmedor.pigeon.module.payment.helper.MessageDialogHolder
import com.elmedor.pigeon.module.payment.helper.RemainingSeatsTracker
import com.elmedor.pigeon.module.payment.helper.RetainDialogBinder
import com.elmedor.pigeon.module.payment.model.ExitPayRetainDialogConfig
import com.elmedor.pigeon.module.payment.model.OpenOrderState
import com.elmedor.pigeon.module.payment.model.PayMethod
import com.elmedor.pigeon.module.payment.model.isValidDiscount
import com.elmedor.pigeon.module.payment.orderchecker.BaseOrderStatusChecker
import com.elmedor.pigeon.module.payment.orderchecker.OpenOrderStatusChecker
import com.elmedor.pigeon.module.payment.orderchecker.OrderCheckView
import com.elmedor.pigeon.module.payment.orderchecker.OrderChecker
import com.elmedor.pigeon.module.payment.payagent.PayAgent
import com.elmedor.pigeon.module.payment.payagent.PayAgentFactory
import com.elmedor.pigeon.module.payment.ui.OrderDisplayListener
import com.elmedor.pigeon.module.payment.ui.OrderDisplayType

import net.one97.paytm.nativesdk.PaytmSDK

import autovalue.shaded.com.`google$`.auto.common.s

class OpenOrderFragment :
  BaseMVPFragment(),
  CouponPaymentView,
  BaseOrderStatusChecker.OrderCheckListener,
  OrderCheckView {
  private var presenterInstance : OpenOrderPresenter? = null
  private var payAgent : PayAgent? = null
  private var orderChecker : OrderChecker? = null
  private var remainingSeatsTracker : RemainingSeatsTracker? = null
  private var contentRendered = false
  private var restored = false
  private var couponResultReceived = false
  private var titleNavigation : TitleNavigation? = null
  private var displayType = OrderDisplayType.COURSE_STATIC
  private var selectedPayMethod: PayMethod? = null

  private val lazyPresenter by lazy { requirePresenter() }
  private val exitHelper by lazy { ExitCardDialogHelper(this, OpenOrderPayAction(this)) }
  private val messageDialogHolder by lazy { MessageDialogHolder(getHostActivity()) }
  private val binding by FragmentViewBindingDelegate { fragment: Fragment ->
    TutorViewOpenOrderBinding.bind(fragment.requireView())
  }
  private val loadingState by lazy {
    LoadingStateView(
      binding.loadStateView,
      OpenOrderReloadAction(this),
      R.layout.tutor_view_open_order_skeleton
    )
  }
  private var keyFrom: String? = null

  companion object {
    const val OPEN_ORDER_ID = "OpenOrderFragment.OPEN_ORDER_ID"
  }

  override fun getLayoutId() = R.layout.tutor_view_open_order

  override fun getPresenter(): MvpPresenter = lazyPresenter

  override fun clearState() {
    messageDialogHolder.show("")
  }

  override fun showLoadingDialog() {
    messageDialogHolder.show(ResourceUtils.getString(R.string.tutor_processing_cancel_order))
  }

  override fun hideLoadingDialog() {
    messageDialogHolder.show(ResourceUtils.getString(R.string.tutor_loading))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    WindowUtils.setStatusBarPaddingViewHeight(binding.statusBarPaddingView)
    binding.tutorPayNow.setMarginBottom(
      (16 * k0.a.resources.displayMetrics.density).toInt())
    titleNavigation = view.findViewById(R.id.titleBar)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    restored = savedInstanceState?.getBoolean("is_saved_instance_state") ?: false
    val order = s.d(arguments, OpenOrder::class.java.name) as OpenOrder?
    val openOrderId = s.c(arguments, OPEN_ORDER_ID, -1)
    keyFrom = s.e(arguments, "keyfrom")
    presenterInstance = when {
      order != null -> ExitPayPresenter(order, openOrderId, keyFrom)
      openOrderId > 0 -> ExitPayPresenter(null, openOrderId, keyFrom)
      else -> {
        finish()
        return
      }
    }
    super.onCreate(savedInstanceState)
    PaytmSDK.init(k0.a)
    Checkout.preload(k0.a)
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
    if (helper.hostActivity() != null) {
      helper.dialog?.dismiss()
    }
    orderChecker?.release()
    requirePresenter().onDestroy(this)
    super.onDestroy()
    remainingSeatsTracker?.let {
      val id = it.id
      if (it.isChanged && id > 0) {
        val seats = it.remainingSeats
        val nextReduceTimestamp = it.nextReduceTimestamp
        RemainingSeatsTracker.store().putInt("payment_remaining_seats-$id", seats)
        RemainingSeatsTracker.store().putLong("payment_next_reduce_timestamp-$id", nextReduceTimestamp)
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
      R.layout.tutor_exit_pay_retain_dialog,
      RetainDialogBinder(config, source, helper, this::retainAction, this::cancelOrder)
    )
  }

  override fun showExitPayConfirm(source: ExitPaySource, order: OpenOrder) {
    if (source == ExitPaySource.BACK_PRESSED) {
      val helper = exitHelper
      val remainingMillis =
        binding.openOrderContentView.countdownView?.countdown?.remainingMillis() ?: 0L
      val retain = this::retainAction
      val hostActivity = helper.hostActivity() ?: return
      val message = if (OpenOrderItemType.fromOrder(order) == OpenOrderItemType.BELLY) {
        ResourceUtils.getString(R.string.tutor_belley_pay_quit_assert_desc)
      } else if (remainingMillis > 0L) {
        // Round the running countdown up to whole minutes
        val minutes = (remainingMillis + 60000L - 1L) / 60000L
        ResourceUtils.getQuantityString(R.plurals.tutor_pay_quit_assert_desc, minutes.toInt(), minutes)
      } else {
        val minutes = Math.max(0L, order.expiredTime - TimeUtils.currentTimeMillis()) / 60000L
        ResourceUtils.getQuantityString(R.plurals.tutor_pay_quit_assert_desc, minutes.toInt(), minutes)
      }
      helper.log("/event/OrderConfirm/ExitCardDisplay", 0)
      val builder = DialogBuilder(hostActivity)
      builder.setTitle(ResourceUtils.getString(R.string.tutor_pay_quit_assert_title))
      builder.setMessage(message)
      builder.setNegativeButton(
        ResourceUtils.getString(R.string.tutor_no), false, ExitRetainClickListener(helper, retain))
      builder.setPositiveButton(
        ResourceUtils.getString(R.string.tutor_yes), false, ExitConfirmClickListener(helper))
      val dialog = builder.create()
      dialog.setOnDismissListener(ExitDialogDismissListener(helper))
      dialog.show()
      helper.dialog = dialog
      helper.isConfirmed = true
      return
    }
    val helper = exitHelper
    val cancel = this::cancelOrder
    val retain = this::retainAction
    val hostActivity = helper.hostActivity() ?: return
    helper.log("/event/OrderConfirm/CancelCardDisplay", 0)
    val builder = DialogBuilder(hostActivity)
    builder.setTitle(ResourceUtils.getString(R.string.tutor_pay_cancel_assert_title))
    builder.setCancelButton(
      ResourceUtils.getString(R.string.tutor_no), listener = CancelRetainClickListener(helper, retain))
    builder.setPositiveButton(
      ResourceUtils.getString(R.string.tutor_yes), false, CancelConfirmClickListener(helper, cancel))
    val dialog = builder.create()
    dialog.setOnDismissListener(CancelDialogDismissListener(helper))
    dialog.show()
    helper.dialog = dialog
    helper.isConfirmed = true
  }

  override fun showPaymentInfo(model: OpenOrderState) {
    val order = model.order ?: return

    updateBackdoorPayMethod(model.payMethod())

    hideLoading()
    if (orderChecker == null) {
      orderChecker = createOrderChecker(order)
    }
    model.cost?.let {
      if (s.b(arguments, "order_cancel", false)) {
        frogTracker().log("/event/OrderConfirm/Cancel/Display")
        with(titleNavigation) {
          this?.setRightText(R.string.tutor_orders_cancel)
          this?.binding?.rightLayout?.textView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
          this?.binding?.rightLayout?.textView?.setTextColor(
            ResourceUtils.getColor(
              R.color.tutor_color_std_C003))
          this?.setOnRightClickListener(CancelOrderClickListener(this@OpenOrderFragment))
        }
      }
    }
    messageDialogHolder.dismiss()
    hideLoadingDialogFrame()
    val discount = model.cost?.discount
    val couponAvaliable = !discount.isNullOrEmpty() && isValidDiscount(discount)
    val showConfirmAnimation =
      !contentRendered &&
      OpenOrderItemType.fromOrder(model.order) != OpenOrderItemType.BELLY &&
      s.b(arguments, "order_show_confirm_animation", true) &&
      model.coupon == null && !couponAvaliable
    contentRendered = true
    if (showConfirmAnimation) {
      displayType = OrderDisplayType.DYNAMIC
      if (couponResultReceived) {
        showOrderContent(model)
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
      showOrderContent(model)
    }

    frogTracker().params.log("/event/OrderConfirm/Display")
    FrogManager.flush()
    if (restored) {
      restored = false
      orderChecker?.check("restore", 2, RestoreCheckCallback)
    }
  }

  override fun showPaymentModel(model: OpenOrderState) {
    val method = if (Config.isDebug()) {
      selectedPayMethod ?: model.payMethod()
    } else {
      model.payMethod()
    }

    payAgent = PayAgentFactory(this, OpenOrderPayCallback(this), true)
      .apply { bindOrder(model) }
      .create(method, model.cost?.backupPayTypes)
    if (payAgent == null) return
    messageDialogHolder.show(ResourceUtils.getString(R.string.tutor_processing))
    payAgent?.pay()
    orderChecker?.checkParams?.payMethod = method
    val tracker = frogTracker()
    with(tracker) {
      extra("paymentChannel", method?.name)
      log("/event/OrderConfirm/SdkPopup")
    }
  }

  override fun onCouponClick() {
    requirePresenter().onCouponClick()
  }

  override fun showCouponDialog() {
    hideLoadingDialogFrame()
    messageDialogHolder.dismiss()
    showError(null) {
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
        finishWithResult(Activity.RESULT_OK, next)
      }
      else -> {
        val processed = payAgent?.handleActivityResult(requestCode, resultCode, data) ?: false
        if (!processed) super.onActivityResult(requestCode, resultCode, data)
      }
    }
  }

  override fun showOrderExpired() {
    ToastUtils.show(R.string.tutor_order_already_paid)
    UriRouterRegistry.open(this, OrderUris.ORDER_LIST, null)
    finish()
  }

  override fun getLoadingState(): LoadingStateView {
    return loadingState
  }

  override fun showEmptyState() {
    messageDialogHolder.dismiss()
  }

  override fun onBackPressed(): Boolean {
    if (orderChecker == null) {
      orderChecker = createOrderChecker(
          requirePresenter().getModel().order ?: run {
            finish()
            return true
          })
    }
    messageDialogHolder.show(ResourceUtils.getString(R.string.tutor_checking_order_status))
    orderChecker?.check("beforeExit", 1, BeforeExitCheckCallback(this))
    return true
  }

  override fun finish() {
    super.finish()
    Mediator.orderService().setNeedRefresh(true)
  }

  override fun retryLoad() {
    requirePresenter().load()
  }

  fun requirePresenter(): OpenOrderPresenter {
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
    val hostActivity = getHostActivity() ?: return
    val builder = DialogBuilder(hostActivity)
    builder.setMessage(ResourceUtils.getString(R.string.tutor_orders_overdue))
    builder.setSingleButton({ dialog: DialogInterface ->
      dialog.dismiss()
      finish()
    })
    builder.show()
  }

  private fun createOrderChecker(order: OpenOrder): OrderChecker {
    return OpenOrderStatusChecker(this, messageDialogHolder, order, keyFrom)
    .apply {
      orderCheckListener = this@OpenOrderFragment
      orderCheckView = this@OpenOrderFragment
    }
    .let {
      OrderChecker(order, it, this)
    }
    .apply {
      setPayMethod(requirePresenter().getModel().payMethod())
    }
  }

  private fun showOrderDisplay(type: OrderDisplayType, model: OpenOrderState) {
    binding.openOrderContentView.render(type, model, object : OrderDisplayListener {
      override fun getTracker() = frogTracker()

      override fun onCouponClick() {
        val orderId = model.orderId()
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

      override fun a() {
        if (type == OrderDisplayType.DYNAMIC) {
          val needRender = model.coupon == null && exitHelper.isConfirmed.not()
          if (needRender) {
            showPaymentModel(model)
          }
        }
      }

      override fun c() {
        showOverdueDialog()
        if (type != OrderDisplayType.BELLY_STATIC) remainingSeatsTracker?.stop()
      }
    })
  }

  private fun showOrderContent(model: OpenOrderState) {
    if (OpenOrderItemType.fromOrder(model.order) == OpenOrderItemType.LESSON) {
      showOrderDisplay(OrderDisplayType.COURSE_STATIC, model)
    } else {
      showOrderDisplay(OrderDisplayType.BELLY_STATIC, model)
    }
    updateExitButton(model, true)
    if (Config.isDebug()) {
      with(binding) {
        backdoorEntry.visibility = View.VISIBLE
        backdoorEntry.setOnClickListener(SwitchClickListener(this@OpenOrderFragment, 1))
      }
    }
  }

  fun updateBackdoorPayMethod(method: PayMethod?) {
    selectedPayMethod = method
    binding.backdoorEntry.text =
      ResourceUtils.formatString(
          R.string.tutor_backdoor_pay_method, method?.value)
  }

  private fun updateExitButton(model: OpenOrderState, showExitButton: Boolean) {
    if (!showExitButton) {
      binding.tutorPayNow.visibility = View.GONE
      return
    }

    with(binding.tutorPayNow) {
      visibility = View.VISIBLE
      setOnClickListener(com.payu.ui.view.customViews.s(this@OpenOrderFragment, model, 2))
    }
  }

  fun frogTracker(): FrogTracker {
    val tracker = FrogTracker.create()
    val model = requirePresenter().getModel()
    val order = model.order ?: return tracker
    with(tracker) {
      extra("orderType", order.frogOrderType)
      extra("gradeId", Mediator.userService().getGradeId())
      extra("price", order.realPrice)
      extra("limitedTimeReward", if (order.isLiveSaleActivityValid) 1 else 0)
      extra("orderConfirmType", displayType.frogValue)
      extra("courseType", CourseType.frogValueOf(model.courseType()))

      val items = order.getItems(LessonOpenOrderItem::class.java)
      if (items.isNullOrEmpty()) return tracker
      val course = items[0].lesson ?: return tracker
      extra("courseId", course.id)
    }
    return tracker
  }
}
