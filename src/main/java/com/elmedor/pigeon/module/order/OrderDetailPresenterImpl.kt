/*
 * Drives the order detail screen: attaching a view stores it and immediately launches a load. The
 * load shows loading, fetches the detail through the data source, pushes the items and any payment
 * info, then shows content. Only TutorApiException is caught; it is shown with a retry action that
 * launches the same load again.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 订单详情 Presenter 实现。
 *
 * 持有 [dataSource] 引用用于网络请求。
 *
 * @see OrderDetailPresenter
 * @see OrderDetailDataSource
 */
internal class OrderDetailPresenterImpl(
    private val dataSource: OrderDetailDataSource,
    private val orderId: Long,
) : OrderDetailPresenter {

    override fun getOrderId(): Long = orderId

    override val coroutineContext: CoroutineContext
        get() = super.coroutineContext

    override lateinit var job: Job
    var view: OrderDetailView? = null

    override fun attach(view: OrderDetailView) {
        super.attach(view)
        // Set before loading starts, because every view call goes through the nullable view and
        // would otherwise be skipped.
        this.view = view
        loadDetail(orderId)
    }

    override fun detach(view: OrderDetailView) {
        super.detach(view)
        // After detach, results from a load that is still running reach no view.
        this.view = null
    }

    fun loadDetail(orderId: Long): Job = launch {
        view?.showLoading()
        try {
            fetchDetail(orderId)
            view?.showContent()
        } catch (e: TutorApiException) {
            view?.showError(e) {
                loadDetail(orderId)
            }
        }
    }

    private suspend fun fetchDetail(orderId: Long) {
        val detail = dataSource.fetchOrderDetail(orderId)
        view?.apply {
            showOrderItems(detail.items, orderId)
            // Payment info is shown only when a payment exists; the items are always shown.
            if (detail.payment != null) {
                showPaymentInfo(detail.payment, detail.paidFee, detail.refunded, detail.orderStatus)
            }
        }
    }
}
