package com.elmedor.pigeon.module.payment

import android.os.Bundle

import autovalue.shaded.com.`google$`.auto.common.s
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.base.model.orderitem.OpenOrderItemType
import com.elmedor.pigeon.module.payment.helper.ExitPaySource
import com.elmedor.pigeon.module.payment.model.OpenOrderState

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExitPayPresenter(
    var order: OpenOrder?,
    val orderId: Int,
    private val entryWay: String?
) : CouponPaymentPresenter {
    var state: OpenOrderState = OpenOrderState()
    private val saleApi by lazy(SaleApiFactory)
    private val couponApi by lazy(CouponApiFactory)
    private var view: CouponPaymentView? = null
    private lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = MvpPresenter.helper.createCoroutineContext(this)

    override fun getJob(): Job {
        return job
    }

    override fun setJob(job: Job) {
        this.job = job
    }

    override fun attachView(view: CouponPaymentView) {
        MvpPresenter.helper.attachView(this, view)
        load()
    }

    override fun getView(): CouponPaymentView? {
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            with(it) {
                state = s.d(savedInstanceState, "data") as OpenOrderState
                order = state.order
            }
        }
    }

    override fun load() {
        view?.showLoading()
        order?.let {
            applyOrder(it)
        } ?: launch {
            try {
                val receivedOrder = saleApi.requestOpenOrderDetail2(orderId)
                order = receivedOrder
                applyOrder(receivedOrder)
            } catch (e: TutorApiException) {
                view?.showCouponDialog()
            }
        }
    }

    private fun applyOrder(order: OpenOrder?) {
        if (order?.status == "paid") {
            view?.showOrderExpired()
            return
        }
        state.order = order
        if (!entryWay.isNullOrBlank() && order != null) {
            order.setKeyFrom(entryWay)
        }
        if (state.hasDiscount) {
            loadOrderCost()
            return
        }

        launch(block = ClaimCouponCoroutine(this) { loadOrderCost() })
    }

    private fun loadOrderCost() = launch {
        try {
            val cost =
                saleApi.getOrderCost2(
                    state.courseId(),
                    state.coupon?.id ?: 0
                )
            state.cost = cost
            loadCouponSummary(PayResultLambda(this@ExitPayPresenter))
        } catch (e: TutorApiException) {
            view?.showCouponDialog()
        }
    }

    override fun setView(view: CouponPaymentView) {
        this.view = view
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
            val summary = couponApi.fetchCouponSummary(state.courseId())
            state.couponSummary = summary
            callback.invoke(true)
        } catch (e: TutorApiException) {
            state.couponSummary = null
            if (e.code != 404 && e.code != 904) {
                view?.showCouponDialog()
            }
            callback.invoke(false)
        }
    }

    override fun applyCoupon(coupon: Coupon?) {
        state.coupon = coupon
        load()
    }

    override fun onPayClick() {
        exitPay(ExitPaySource.BACK_PRESSED)
    }

    fun exitPay(source: ExitPaySource) = launch {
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
                saleApi.fetchExitPayRetainDialogConfig2(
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
                saleApi.cancelOrder(orderId)
                onValid()
            } catch (e: TutorApiException) {
                onError(e)
            } finally {
                view?.showEmptyState()
            }
        }
    }

    override fun detachView(view: CouponPaymentView) {
        MvpPresenter.helper.detachView(this, view)
    }
}
