/*
 * Loads an open order, fetches a suggested coupon and the order's cost, and pushes the combined
 * state to a PaymentView. Attaching a view triggers load, which uses the order passed in or
 * fetches one by orderId. handleOrder then runs the coupon request and, once that request ends in
 * any way, a separate cost request. All state sits in one OpenOrderState that is saved to and
 * restored from a Bundle under the key "data". So onCreate must run before attach for a restored
 * order to skip the network fetch.
 */
package com.elmedor.pigeon.module.payment

import android.os.Bundle
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.payment.api.CouponApi
import com.elmedor.pigeon.module.payment.api.SaleApi
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.model.OpenOrderState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentPresenter2(
    order: OpenOrder?,
    private val orderId: Int
) : PaymentPresenter {

    var view: PaymentView? = null

    override lateinit var job: Job

    private val couponApi: CouponApi by lazy {
        CouponApi()
    }

    private val saleApi: SaleApi by lazy {
        SaleApi()
    }

    private var openOrder: OpenOrder? = order

    private var orderModel = OpenOrderState()

    private fun handleOrder(order: OpenOrder?) {
        // A paid order stops here: loading is hidden and no coupon or cost is fetched.
        if (order?.status == "paid") {
            view?.hideLoading()
            return
        }

        orderModel.order = order
        launch {
            try {
                orderModel.coupon = couponApi.fetchCouponSuggest(orderModel.orderId)
            } catch (te: TutorApiException) {
                orderModel.coupon = null
            } finally {
                this@PaymentPresenter2.launch {
                    // With no suggested coupon, the cost is requested with coupon id 0.
                    val couponId = orderModel.coupon?.id ?: 0
                    try {
                        orderModel.cost = saleApi.getOrderCost(orderModel.orderId, couponId)
                        view?.showLoading()
                        view?.showPaymentInfo(orderModel)
                    } catch (e: TutorApiException) {
                        view?.onOrderError(null, null)
                    }
                }
            }
        }
    }

    override fun attach(view: PaymentView) {
        super.attach(view)
        this.view = view
        load()
    }

    override fun load() {
        view?.showLoading()
        if (openOrder != null) {
            handleOrder(openOrder)
        } else {
            launch {
                try {
                    // The fetched order is cached, so later loads reuse it without a request.
                    openOrder = saleApi.requestOpenOrderDetail(orderId)
                    handleOrder(openOrder)
                } catch (e: TutorApiException) {
                    view?.onOrderError(null, null)
                }
            }
        }
    }

    override fun getModel(): OpenOrderState {
        return orderModel
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putSerializable("data", orderModel)
    }

    override fun onDestroy() {
        view?.showPaymentModel(orderModel)
    }

    override fun payNow() {
        view?.showPaymentModel(orderModel)
    }

    override fun onCreate(bundle: Bundle?) {
        bundle?.apply {
            orderModel = getSerializable("data") as OpenOrderState
            openOrder = orderModel.order
        }
    }
}
