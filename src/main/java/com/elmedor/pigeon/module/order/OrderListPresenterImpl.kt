/*
 * Presents the order list: attaching a view loads pending orders, drops hidden entries and shows
 * them. When there are none, or the user asks for ended orders, it binds a paged adapter to the
 * view instead. A flag remembers that switch, so later refreshes reload the adapter rather than
 * the pending list. Every load runs in the presenter's coroutine scope, and errors are sent to the
 * view.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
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

    internal var view: MyOrdersView? = null

    /**
     * Set true by both switches to the paged list and never reset here; reloadList checks it to
     * decide whether to refresh the adapter.
     */
    private var pendingRefresh = false

    private val dataSourceLazy: Lazy<OrderRemoteSource> = lazy { OrderRemoteSource() }
    internal val dataSource by dataSourceLazy

    /**
     * Latest pending orders with HiddenOrderListItem entries removed, overwritten by each
     * successful load.
     */
    internal var items: List<IOrderListItem> = emptyList()

    /**
     * Created on first access, which only happens after pendingRefresh is set, so the paged loader
     * exists only once the list has switched.
     */
    private val adapterLazy: Lazy<ListAdapterLoader<Any>> = lazy { MyOrdersLoader(this) }
    private val adapter by adapterLazy

    override fun attach(view: MyOrdersView) {
        super<MyOrdersPresenter>.attach(view)
        this.view = view
        loadList(isRetry = true, willResetQuery = false)
    }

    override fun detach(view: MyOrdersView) {
        super<MyOrdersPresenter>.detach(view)
        this.view = null
    }

    /** One page of the paged list, loaded in this presenter's scope. */
    fun loadPage(
        cursor: String?,
        count: Int,
        onSuccess: ((List<Any>, String?, Boolean) -> Unit)?,
        onError: ((TutorApiException) -> Unit)?,
    ) = launch { OrderListLoadAction(this@OrderListPresenterImpl, cursor, count, onSuccess, onError)() }

    override fun onViewReady() { reloadList() }

    override fun onPageRefresh() { reloadList() }

    override fun onEndedOrdersClicked() {
        pendingRefresh = true
        view?.setLoadingMore(true)
        val listView = view
        if (listView != null) {
            MvpListBinder.bind(adapter, listView)
        }
    }

    /**
     * Pending orders open the status screen, with true for lesson orders and false for belly
     * orders; other orders open the detail by orderId or the loading screen by bellyOrderId, and
     * any other item type is ignored.
     */
    override fun onOrderItemClicked(item: IOrderListItem) {
        if (item is LessonOrderListItem) {
            if (item.getStatus() == OrderStatus.PENDING) {
                view?.showOrderStatus(item.orderId, true)
            } else {
                view?.showOrderDetail(item.orderId)
            }
        } else if (item is BellyOrderListItem) {
            if (item.getStatus() == BellyOrderStatus.PENDING) {
                view?.showOrderStatus(item.orderId, false)
            } else {
                view?.showOrderLoading(item.bellyOrderId)
            }
        }
    }

    private fun loadList(isRetry: Boolean, willResetQuery: Boolean) = launch {
        try {
            val envelope = dataSource.loadPendingOrders()
            items = envelope.list.filter { it !is HiddenOrderListItem }
            if (items.isNotEmpty()) {
                view?.showOrders(items)
            } else {
                // 无订单时切换到分页加载列表
                pendingRefresh = true
                val listView = view
                if (listView != null) {
                    MvpListBinder.bind(adapter, listView)
                }
            }
        } catch (e: TutorApiException) {
            view?.showLoadError(e)
        }
    }

    private fun reloadList() = launch {
        try {
            val envelope = dataSource.loadPendingOrders()
            items = envelope.list.filter { it !is HiddenOrderListItem }
            // After a switch, the fetched items are still stored but not shown; the paged adapter
            // reloads instead.
            if (pendingRefresh) {
                adapter.refresh()
            } else {
                view?.showOrders(items)
            }
        } catch (e: TutorApiException) {
            view?.showLoadError(e)
        }
    }
}
