/*
 * Runs the quick-pay data sequence in one coroutine started on attach. It shows the processing
 * dialog and optionally claims a retention coupon. It then obtains or creates the order id, loads
 * the order detail, and fetches a suggested coupon and the cost before handing all three to the
 * view. Each failing step reports to the view and returns early, and an order already marked
 * "paid" ends the flow.
 */
package com.elmedor.pigeon.module.payment.quickpay

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.payment.api.CouponApi
import com.elmedor.pigeon.module.payment.api.SaleApi
import com.elmedor.pigeon.module.payment.base.RequestOpenOrder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QuickPayPresenter(
    private val openOrderId: Int,
    private val openOrderRequest: RequestOpenOrder?,
    private val couponLessonId: Int
) : QuickPayPresenter2 {

    override lateinit var job: Job
    var view: QuickPayView? = null

    private val saleApi by lazy { SaleApi() }
    private val couponApi by lazy { CouponApi() }

    override fun attach(mvpView: QuickPayView) {
        super.attach(mvpView)
        view = mvpView
        launch {
            view?.dismissDialog()
            val couponLessonId = couponLessonId
            // The claim result only chooses which toast is shown; a failed claim does not stop the
            // payment.
            if (couponLessonId > 0) {
                val retentionCouponResp = couponApi.claimRetentionCoupon(couponLessonId)
                if (retentionCouponResp) {
                    view?.hideLoading()
                } else {
                    view?.onPaymentStarted()
                }
            }
            // A local copy lets a newly created id replace the constructor value for the rest of
            // this run.
            var openOrderId = openOrderId
            try {
                // An id of zero or less means a new order must be created from the request. With
                // no request, the view is told "nullParams" and closed.
                if (openOrderId <= 0) {
                    openOrderRequest?.let {
                        openOrderId = saleApi.createLessonOrderId(it, emptyMap())
                    } ?: let {
                        view?.onPayFailed(0, "nullParams")
                        view?.finish()
                        return@launch
                    }
                }
            } catch (e: TutorApiException) {
                // A creation failure goes to showError, while the later failures go through
                // onPayFailed.
                view?.showError(e)
                return@launch
            }
            val openOrder = try {
                saleApi.requestOpenOrderDetail(openOrderId)
            } catch (e: TutorApiException) {
                view?.onPayFailed(e.errorCode, e.getErrorMessage())
                view?.finish()
                return@launch
            }
            if (openOrder.status == "paid") {
                view?.showLoading()
                view?.finish()
                return@launch
            }
            //系统券可能为空，需要静默处理
            val coupon = try {
                couponApi.fetchCouponSuggest(openOrder.id)
            } catch (e: TutorApiException) {
                null
            }
            val cost = try {
                saleApi.getOrderCost(openOrder.id, 0)
            } catch (e: TutorApiException) {
                view?.onPayFailed(e.errorCode, e.getErrorMessage())
                view?.finish()
                return@launch
            }
            // Only reached when the order exists, is not paid, and its cost has loaded.
            view?.showOrderInfo(openOrder, cost, coupon)
        }
    }
}
