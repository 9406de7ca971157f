package com.elmedor.pigeon.module.order

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderStatus
import com.elmedor.pigeon.module.order.base.model.listitem.HiddenOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem
import com.elmedor.pigeon.module.payment.base.model.OrderStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 订单列表 Presenter。
 *
 * - 生命周期：attachView / onAttach / onDetach / onViewReady
 * - 数据加载：loadList（首次加载/重试）、reloadList（刷新）
 * - UI 交互：onEndedOrdersClicked（切换到分页加载列表）、onOrderItemClicked（查看订单）
 */
internal class OrderListPresenterImpl : MyOrdersPresenter {

    override lateinit var job: Job

    private var view: MyOrdersView? = null

    /**
     * Becomes true once the list switches to the paged loader. After that, refreshes reload the
     * loader instead of showing items. Nothing here resets it.
     */
    private var pendingRefresh = false

    private val dataSourceLazy: Lazy<OrderRemoteSource> = lazy { OrderRemoteSource() }
    private val dataSource by dataSourceLazy

    private var items: List<IOrderListItem> = emptyList()

    private val adapterLazy: Lazy<ListAdapterLoader<Any>> = lazy { MyOrdersLoader(presenter = this) }
    private val adapter by adapterLazy

    override fun attachView(view: MvpView) { view as MyOrdersView; this.view = view }
    override fun getView(): MvpView? = view

    override fun onAttach(view: MvpView) {
        super<MyOrdersPresenter>.onAttach(view as MyOrdersView)
        // The first load passes willResetQuery = false. Retries from the error callback pass true.
        loadList(isRetry = true, willResetQuery = false)
    }

    override fun onDetach(view: MvpView) {
        super<MyOrdersPresenter>.onDetach(view as MyOrdersView)
        // Reading adapter here creates the loader if it was never used.
        adapter.isDestroyed = true
    }

    override fun onViewReady() { reloadList() }

    override fun onPageRefresh() { reloadList() }

    override fun onEndedOrdersClicked() {
        // This is the same switch to the paged loader that loadList makes when no orders remain.
        pendingRefresh = true
        view?.setLoadingMore(true)
        val listView = view
        if (listView != null) {
            // The loader is bound to the view before it is set and reloaded.
            MvpListBinder.bind(adapter, listView)
            listView.setListLoader(adapter)
            adapter.reload()
        }
    }

    override fun onOrderItemClicked(item: IOrderListItem) {
        // Pending lesson orders request a line and pending Belly orders do not. Non-pending Belly
        // orders open by bellyOrderId, not orderId. Other item types are ignored.
        if (item is LessonOrderListItem) {
            if (item.status == OrderStatus.PENDING) {
                view?.showOrderStatus(orderId = item.orderId, shouldRequestLine = true)
            } else {
                view?.showOrderCount(orderId = item.orderId)
            }
        } else if (item is BellyOrderListItem) {
            if (item.status == BellyOrderStatus.PENDING) {
                view?.showOrderStatus(orderId = item.orderId, shouldRequestLine = false)
            } else {
                view?.showOrderLoading(orderId = item.bellyOrderId)
            }
        }
    }

    private fun loadList(isRetry: Boolean, willResetQuery: Boolean) = launch {
        try {
            view?.showListLoading(true, false)
            val envelope = dataSource.loadPendingOrders()
            // Hidden items are dropped before the empty check. A list of only hidden items counts
            // as empty.
            items = envelope.list.filter { it !is HiddenOrderListItem }
            if (items.isNotEmpty()) {
                view?.showOrders(items = items)
            } else {
                // 无订单时切换到分页加载列表
                pendingRefresh = true
                val listView = view
                if (listView != null) {
                    MvpListBinder.bind(adapter, listView)
                    listView.setListLoader(adapter)
                    adapter.reload()
                }
            }
        } catch (e: TutorApiException) {
            view?.showListError(isRetry, willResetQuery) {
                loadList(isRetry = true, willResetQuery = true)
            }
        }
    }

    private fun reloadList() = launch {
        try {
            val envelope = dataSource.loadPendingOrders()
            items = envelope.list.filter { it !is HiddenOrderListItem }
            // Once switched, items are still updated but the paged loader is what gets refreshed.
            if (pendingRefresh) {
                adapter.reload()
            } else {
                view?.showOrders(items = items)
            }
        } catch (e: TutorApiException) {
            view?.showLoadError(error = e)
        }
    }
}
