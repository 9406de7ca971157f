/*
 * Shows the user's orders in two lists that sit in one layout. The list inside the pending-orders
 * refresh layout is filled in one go by showOrders and ends with a LoadMoreItem row. The list
 * inside the all-orders refresh layout is paged by a ListAdapterLoader through ListPresenterHelper
 * and bindLoader. Pulling to refresh on either list calls the shared presenter's onPageRefresh,
 * and so does returning from the payment screen with request code 100. The show* callbacks open
 * the order detail, payment or belly-order screens.
 */
package com.elmedor.pigeon.module.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.ViewExtensions
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.payment.PaymentSpec
import com.elmedor.android.mediator.payment.PaymentUris
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem
import com.elmedor.pigeon.module.order.databinding.TutorFragmentMyOrdersBinding

class MyOrdersFragment :
  BaseMVPFragment<MyOrdersView, MyOrdersPresenter>(),
  MyOrdersView {

  /**
   * The binding is built from requireView, so it must not be used before the fragment's view
   * exists.
   */
  private val binding by LazyBinding { fragment -> TutorFragmentMyOrdersBinding.bind(fragment.requireView()) }
  /**
   * Kept in a field so that createPresenter, onRefresh and onActivityResult all use one presenter
   * instance.
   */
  private val orderPresenter: MyOrdersPresenter by lazy { OrderListPresenterImpl() }

  /**
   * Backs the pending-orders list; showOrders replaces its contents and setLoadingMore updates its
   * last row.
   */
  private val adapter: RecyclerAdapter by lazy {
    createOrdersAdapter(this)
  }

  /**
   * Backs the all-orders list and is filled page by page from the loader's success listener in
   * bindLoader.
   */
  private val pendingAdapter: RecyclerAdapter by lazy {
    createOrdersAdapter(this)
  }

  /**
   * Ties the all-orders RecyclerView and its adapter to a skeleton and empty-state view and a
   * load-more footer; the empty state shows the no-orders icon and text.
   */
  private val listPresenter: ListPresenterHelper by lazy {
    ListPresenterHelper(
      null,
      binding.allOrderListView,
      pendingAdapter,
      ListStateView(binding.allOrderListView.context).apply {
        skeletonLayoutId = R.layout.tutor_lesson_order_list_item_skeleton
      },
      LoadMoreFooterView(binding.allOrderListView.context),
      emptyIconRes = R.drawable.tutor_icon_no_orders,
      emptyText = ResourceUtils.getString(R.string.tutor_hint_no_orders),
    ).apply {
      // Let the state view fill the whole list area.
      stateView.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
  }

  /**
   * Both adapters map the same three item types to view holders, and each adapter gets its own
   * factory instances, each handed the owning fragment.
   */
  private fun createOrdersAdapter(owner: MyOrdersFragment): RecyclerAdapter {
    val adapter = RecyclerAdapter()

    adapter.typeRegistry.register(
      LessonOrderListItem::class.java,
      LessonOrderViewHolderFactory(owner),
    )
    adapter.typeRegistry.register(
      BellyOrderListItem::class.java,
      BellyOrderViewHolderFactory(owner),
    )
    // LoadMoreItem rows, which showOrders appends after the orders, are drawn by the ended-orders
    // factory.
    adapter.typeRegistry.register(
      LoadMoreItem::class.java,
      EndedOrdersViewHolderFactory(owner),
    )
    return adapter
  }

  override fun getLayoutId(): Int {
    return R.layout.tutor_fragment_my_orders
  }

  override fun bindLoader(loader: ListAdapterLoader<Any>) {
    // A failed load only turns off pull-to-refresh on the all-orders list; the success listener
    // turns it back on.
    loader.errorListeners.add { _, e, retry -> onLoadFailed(pendingAdapter.items.isNotEmpty(), false, e, retry) }
    // isLoadMore tells a first page from a following one; the other two flags are ignored here.
    loader.successListeners.add { data: List<Any>, isLoadMore: Boolean, _: Boolean, _: Boolean ->
      binding.allOrdersRefreshLayout.isEnabled = true
      binding.allOrdersRefreshLayout.isRefreshing = false
      (pendingAdapter.items).apply {
        // A first page replaces the list, further pages are appended.
        if (!isLoadMore) {
          clear()
        }
        addAll(data)
      }
      (pendingAdapter).notifyDataSetChanged()
    }
  }

  /**
   * Locks pull-to-refresh on the all-orders list until the next successful page arrives.
   */
  fun onLoadFailed(
    hasData: Boolean,
    isRefreshing: Boolean,
    e: TutorApiException?,
    onRetry: (() -> Unit)?,
  ) {
    binding.allOrdersRefreshLayout.isEnabled = false
  }

  /**
   * The load-more state lives in the trailing LoadMoreItem, so only the last row is rebound. With
   * three orders plus that item the list has four rows, and position 3 is refreshed.
   */
  override fun setLoadingMore(isLoadingMore: Boolean) {
    // An empty list has no last row, and calling last() on it would throw.
    if ((adapter.items).isEmpty()) return
    (adapter.items.last() as? LoadMoreItem)?.hasMore = isLoadingMore
    (adapter).notifyItemChanged((adapter.items).size - 1)
  }

  /**
   * Each list gets its own vertical layout manager and adapter, and both refresh layouts share
   * onRefresh.
   */
  override fun initView(view: View, savedInstanceState: Bundle?) {
    binding.pendingOrderListView.layoutManager = LinearLayoutManager(context)
    binding.pendingOrderListView.adapter = adapter
    binding.pendingOrdersRefreshLayout.setOnRefreshListener(::onRefresh)

    binding.allOrderListView.layoutManager = LinearLayoutManager(context)
    binding.allOrderListView.adapter = pendingAdapter
    binding.allOrdersRefreshLayout.setOnRefreshListener(::onRefresh)

    FrogTracker.create().log("/event/Orders/Display")
    WindowUtils.setStatusBarPaddingViewHeight(binding.statusBarPaddingView)

    ViewExtensions.applyVisibility(binding.allOrdersRefreshLayout, 0)
    ViewExtensions.applyVisibility(binding.pendingOrdersRefreshLayout, 0)
  }

  override val listView: ListPresenterHelper
    get() = listPresenter

  override fun createPresenter(): MyOrdersPresenter {
    return orderPresenter
  }

  /**
   * Replaces the whole pending list and appends a LoadMoreItem with hasMore false, so two orders
   * give three rows.
   */
  override fun showOrders(orders: List<IOrderListItem>) {
    binding.pendingOrdersRefreshLayout.setVisibility(View.VISIBLE)
    binding.pendingOrdersRefreshLayout.setRefreshing(false);

    adapter.items.apply {
      clear()
      addAll(orders + LoadMoreItem(false))
    }

    adapter.notifyDataSetChanged()
  }

  /**
   * Hides only the pending-orders area; the all-orders list keeps its own empty state through
   * ListPresenterHelper.
   */
  override fun showEmptyState() {
    binding.pendingOrdersRefreshLayout.setVisibility(View.GONE)
  }

  override fun showOrderDetail(orderId: Long) {
    val args = Bundle().apply {
      putBoolean("activity_transparent_status_bar", true)
      putLong(OrderDetailFragment.ARG_ORDER_ID, orderId)
    }
    startFragment(OrderDetailFragment::class.java, args)
  }

  /**
   * The order id is narrowed to Int for the pay URI, and the PaymentSpec bundle is built from
   * isLesson.
   */
  override fun showOrderStatus(orderId: Long, isLesson: Boolean) {
    val entrance = "OrderListPage"
    val uri = PaymentUris.buildPayUri(orderId.toInt(), entrance)
    UriRouterRegistry.route(
      this,
      uri,
      Mediator.get(PaymentSpec::class.java)
        .createBundle(isLesson, false)
        .apply {
          // The result comes back in onActivityResult and triggers a refresh.
          putInt("com.elmedor.android.common.router.REQUEST_CODE", 100)
        },
    )
  }

  override fun showOrderLoading(orderId: Long) {
    val args = Bundle().apply {
      putBoolean("activity_transparent_status_bar", true)
      putLong(BellyOrderDetailFragment.ORDER_ID_KEY, orderId)
    }
    startFragment(BellyOrderDetailFragment::class.java, args)
  }

  /**
   * Stops both refresh spinners, because a pull on either list starts the same reload.
   */
  override fun showLoadError(e: TutorApiException) {
    ApiErrorHelper.showError(e)
    binding.pendingOrdersRefreshLayout.setRefreshing(false)
    binding.allOrdersRefreshLayout.setRefreshing(false)
  }

  /**
   * Only request code 100, which showOrderStatus sets, is handled here; any other result goes to
   * the base class.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == 100) {
      orderPresenter.onPageRefresh()
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * Both refresh layouts call this, so a pull on either list reloads through the same presenter.
   */
  fun onRefresh() {
    orderPresenter.onPageRefresh()
  }

  /**
   * Marker row at the end of the pending list; hasMore is mutable so setLoadingMore can change it
   * in place.
   */
  class LoadMoreItem(
    @JvmField var hasMore: Boolean = false,
  )
}
