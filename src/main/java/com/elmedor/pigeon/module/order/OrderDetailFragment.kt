/*
 * Shows one order's detail, meaning its items, payment summary and status, for the order id passed
 * in the arguments. createPresenter builds the presenter from a remote source and that id.
 * onCreate closes the screen when the id is missing or 0. The view callbacks switch between the
 * skeleton and the content, fill the payment and item lists, and route a tapped item to its lesson
 * through the URI router.
 */
package com.elmedor.pigeon.module.order

import android.os.Bundle
import android.view.View
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.ViewExtensions
import com.elmedor.android.common.util.AssertUtil
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.lessonoverview.LessonOverviewRouter
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.order.base.model.item.OrderItem
import com.elmedor.pigeon.module.order.databinding.TutorFragmentOrderDetailBinding
import com.elmedor.pigeon.module.order.model.Payment
import com.elmedor.pigeon.module.payment.base.model.OrderStatus

class OrderDetailFragment :
  BaseMVPFragment<OrderDetailView, OrderDetailPresenter>(),
  OrderDetailView {
  private val binding by LazyBinding { fragment -> TutorFragmentOrderDetailBinding.bind(fragment.requireView()) }

  /**
   * A missing argument or one that is not a Long falls back to 0, which onCreate treats as an
   * error.
   */
  override fun createPresenter(): OrderDetailPresenter {
    return OrderDetailPresenterImpl(
      OrderDetailRemoteSource(),
      (arguments?.get(ARG_ORDER_ID) as? Long) ?: 0L,
    )
  }

  /**
   * Skeleton overlay on the list-state view, created on first use, once the binding can be read.
   */
  private val skeletonStateView: LoadingStateView by lazy {
    LoadingStateView(binding.listState, skeletonLayoutId = R.layout.tutor_fragment_order_detail_skeleton)
  }

  override fun getLayoutId(): Int {
    return R.layout.tutor_fragment_order_detail
  }

  /**
   * A refund takes priority over status, so a refunded order reads as refunded even when its
   * status is PAID. A null or any other status reads as unknown. The last argument is false only
   * for cancelled orders.
   */
  override fun showPaymentInfo(
    payment: Payment,
    paymentMethodName: String,
    isRefunded: Boolean,
    status: OrderStatus?,
  ) {
    val statusDesc = if (isRefunded) {
      ResourceUtils.getString(R.string.tutor_payment_status_refunded)
    } else if (status == OrderStatus.PAID) {
      ResourceUtils.getString(R.string.tutor_payment_status_paid)
    } else if (status == OrderStatus.CANCELLED) {
      ResourceUtils.getString(R.string.tutor_payment_status_cancelled)
    } else {
      ResourceUtils.getString(R.string.tutor_payment_status_unknown)
    }

    binding.orderDetailPaymentList.bindPayment(
      payment,
      paymentMethodName,
      statusDesc,
      0L,
      status != OrderStatus.CANCELLED,
    )
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    WindowUtils.setStatusBarPaddingViewHeight(binding.statusBarPaddingView)
    ViewExtensions.applyVisibility(binding.outerContainer, 0)
  }

  override fun hideLoading() {
    super<OrderDetailView>.hideLoading()
    binding.contentContainer.visibility = View.GONE
  }

  /**
   * Hands the base class the skeleton view it shows while loading.
   */
  override fun getSkeletonView(): LoadingStateView {
    return skeletonStateView
  }

  /**
   * The id check runs after super.onCreate. On 0 the assertion reports the problem and finish
   * closes the screen, but execution continues and the display event below is still logged.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (((arguments?.get(ARG_ORDER_ID) as? Long) ?: 0L) == 0L) {
      AssertUtil.check(false, "order id is missing in argument", null)
      finish()
    }
    // The display event carries the order id the presenter holds.
    FrogTracker.create().apply {
      extra("orderId", presenter.orderId)
      extra("orderType", 0)
    }.log("/event/OrderDetail/Display")
  }

  override fun showError(error: TutorApiException?, onRetry: (() -> Unit)?) {
    super<OrderDetailView>.showError(error, onRetry)
  }

  override fun showLoading() {
    super<OrderDetailView>.showLoading()
    binding.contentContainer.visibility = View.VISIBLE
  }

  /**
   * Tapping an item routes to its lesson detail; an item without a lesson sends lesson id 0.
   */
  override fun showOrderItems(
    items: List<OrderItem>?,
    courseId: Long,
  ) {
    binding.orderDetailItemList.setOrderDetailList(
      items,
    ) { orderItem ->
      UriRouterRegistry.route(
        this@OrderDetailFragment,
        LessonOverviewRouter.lessonDetailUri(
          LessonOverviewRouter.INSTANCE, orderItem.lesson?.id ?: 0, 0, 0L, null, 4,
        ),
        null,
      )
    }
  }

  companion object {
    /**
     * The key is prefixed with the class name, which makes a clash with other argument keys
     * unlikely.
     */
    val ARG_ORDER_ID = "${OrderDetailFragment::class.java.name}.order_id"
  }
}
