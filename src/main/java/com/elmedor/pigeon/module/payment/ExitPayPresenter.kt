/*
 * Drives an order payment screen: it takes the open order, either passed in or fetched by id, then
 * claims or reuses a coupon, and loads cost and coupon summary into a serializable OpenOrderState.
 * It reports each outcome to the attached view. attach stores the view and starts loading; detach
 * clears it, so later coroutine results reach no view. Saved state restores the order, so a
 * recreated screen skips the fetch.
 */
package com.elmedor.pigeon.module.payment

import android.os.Bundle

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.base.model.orderitem.OpenOrderItemType
import com.elmedor.pigeon.module.payment.helper.ExitPaySource
import com.elmedor.pigeon.module.payment.model.OpenOrderState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExitPayPresenter(
    var order: OpenOrder?,
    val orderId: Int,
    private val entryWay: String?
) : CouponPaymentPresenter {
    /**
     * Holds order, coupon, cost and summary, and is saved and restored whole under the "data" key.
     */
    var state: OpenOrderState = OpenOrderState()
    /**
     * SaleApiFactory is itself a () -> SaleApi, so it serves as the lazy initializer and the API
     * is built on first use.
     */
    private val saleApi by lazy(SaleApiFactory)
    internal val couponApi = lazy(CouponApiFactory)
    internal var view: CouponPaymentView? = null
    override lateinit var job: Job

    override fun attach(view: CouponPaymentView) {
        super.attach(view)
        this.view = view
        load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            with(it) {
                // The key must match onSaveInstanceState, and restoring order here lets load apply
                // it without a network fetch.
                state = savedInstanceState.getSerializable("data") as OpenOrderState
                order = state.order
            }
        }
    }

    override fun load() {
        view?.showLoading()
        // A known order is applied at once. Otherwise it is fetched by orderId and cached in
        // order, so later loads skip the request.
        order?.let {
            applyOrder(it)
        } ?: launch {
            try {
                val receivedOrder = saleApi.requestOpenOrderDetail(orderId)
                order = receivedOrder
                applyOrder(receivedOrder)
            } catch (e: TutorApiException) {
                view?.showCouponDialog()
            }
        }
    }

    private fun applyOrder(order: OpenOrder?) {
        // A paid order stops here before state is touched, so no cost or coupon work follows.
        if (order?.status == "paid") {
            view?.showOrderExpired()
            return
        }
        state.order = order
        if (!entryWay.isNullOrBlank() && order != null) {
            order.setKeyFrom(entryWay)
        }
        // When state reports done, coupon claiming is skipped. Otherwise loadOrderCost is passed
        // to ClaimCouponCoroutine to run afterwards.
        if (state.isDone) {
            loadOrderCost()
            return
        }

        launch(block = ClaimCouponCoroutine(this) { loadOrderCost() })
    }

    private fun loadOrderCost() = launch {
        try {
            // Without a coupon, id 0 is sent, and a loaded cost is followed by the coupon summary.
            val cost =
                saleApi.getOrderCost(
                    state.orderId,
                    state.coupon?.id ?: 0
                )
            state.cost = cost
            loadCouponSummary(PayResultLambda(this@ExitPayPresenter))
        } catch (e: TutorApiException) {
            view?.showCouponDialog()
        }
    }

    override fun getModel(): OpenOrderState {
        return state
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("data", state)
    }

    override fun onDestroy() {
        view?.showPaymentModel(state)
    }

    fun loadCouponSummary(callback: (Boolean) -> Unit) = launch {
        try {
            val summary = couponApi.value.fetchCouponSummary(state.orderId)
            state.couponSummary = summary
            callback.invoke(true)
        } catch (e: TutorApiException) {
            state.couponSummary = null
            // Codes 404 and 904 clear the summary silently, while other codes also show the
            // dialog; the callback gets false on every failure.
            if (e.code != 404 && e.code != 904) {
                view?.showCouponDialog()
            }
            callback.invoke(false)
        }
    }

    override fun applyCoupon(coupon: Coupon?) {
        // With an order already held, reloading skips the fetch and recomputes cost with the new
        // coupon.
        state.coupon = coupon
        load()
    }

    override fun onPayClick() {
        exitPay(ExitPaySource.BACK_PRESSED)
    }

    fun exitPay(source: ExitPaySource) = launch {
        // With no cost, the screen finishes. A BELLY order goes straight to confirmation, which
        // shows nothing if order is null. Otherwise a retain dialog is tried, falling back to
        // confirmation.
        if (state.cost == null) {
            view?.finish()
            return@launch
        }
        if (OpenOrderItemType.fromOrder(order) == OpenOrderItemType.BELLY) {
            order?.let {
                view?.showExitPayConfirm(source, it)
            }
            return@launch
        }
        view?.refreshPaymentStatus()
        try {
            val exitPayRetainDialogConfig =
                saleApi.fetchExitPayRetainDialogConfig(
                    order?.id ?: orderId
                )
            view?.showExitRetainDialog(source, exitPayRetainDialogConfig)
        } catch (e: TutorApiException) {
            order?.let {
                view?.showExitPayConfirm(source, it)
            }
        } finally {
            view?.showEmptyState()
        }
    }

    override fun onRefreshOrder() {
        exitPay(ExitPaySource.CANCEL_CLICKED)
    }

    override fun onCouponClick() {
        // Captured now, so the callback uses this view even after detach clears the field.
        val v = view
        if (v == null) return
        v.hideLoadingDialog()
        loadCouponSummary {
            if (it) {
                state.coupon = null
                load()
            } else {
                v.showEmptyState()
            }
        }
    }

    override fun checkCouponValidity(onValid: () -> Unit, onError: (TutorApiException) -> Unit) {
        val orderId = order?.id ?: orderId
        view?.showLoadingDialog()
        launch {
            try {
                // onValid runs only if cancelOrder succeeds, any TutorApiException goes to
                // onError, and the loading state is cleared either way.
                saleApi.cancelOrder(orderId)
                onValid()
            } catch (e: TutorApiException) {
                onError(e)
            } finally {
                view?.showEmptyState()
            }
        }
    }

    override fun detach(view: CouponPaymentView) {
        super.detach(view)
        this.view = null
    }
}
