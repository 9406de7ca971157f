package com.elmedor.pigeon.module.coupon

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.mvp.list.MvpListBinder
import com.elmedor.pigeon.module.coupon.api.CouponApi
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.coupon.model.CouponCodeRedeemResult
import com.elmedor.pigeon.module.coupon.model.CouponFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the user's coupons for [orderId] (0: not for an order), the valid ones or, in [invalidMode],
 * the used and expired ones, and redeems coupon codes.
 */
class CouponListPresenterImpl(val orderId: Int, val invalidMode: Boolean) : CouponListView {

    override var job: Job = Job()

    val api = CouponApi()

    var view: CouponRedeemView? = null

    val filter: CouponFilter get() = if (invalidMode) CouponFilter.INVALID else CouponFilter.VALID

    override val loader = CouponListLoader(this)

    override fun attach(view: CouponRedeemView) {
        super.attach(view)
        this.view = view
        MvpListBinder.bind(loader, view)
    }

    override fun detach(view: CouponRedeemView) {
        this.view = null
        super.detach(view)
    }

    override fun reload() {
        loader.refresh()
    }

    /** A blank code is refused at once; otherwise the server's answer is shown, and a new coupon selected. */
    override fun redeem(code: String) {
        val trimmed = code.trim()
        if (trimmed.isEmpty()) {
            view?.showRedeemResult(CouponCodeRedeemResult.RedeemResult.INVALID_CODE)
            return
        }
        view?.showLoading()
        launch {
            try {
                val result = api.redeemCouponCode(trimmed)
                view?.showEmptyView()
                view?.showRedeemResult(result.redeemResult())
                if (result.redeemResult() == CouponCodeRedeemResult.RedeemResult.SUCCESS) {
                    loader.successListeners.add(SelectRedeemedCoupon(this@CouponListPresenterImpl, result.couponId))
                    loader.refresh()
                }
            } catch (e: TutorApiException) {
                view?.showEmptyView()
                view?.showRedeemResult(CouponCodeRedeemResult.RedeemResult.INVALID_CODE)
            }
        }
    }

    /** Selects the redeemed coupon once the reloaded list holds it, then removes itself. */
    class SelectRedeemedCoupon(val presenter: CouponListPresenterImpl, val couponId: Int) :
        (List<Coupon>, Boolean, Boolean, Boolean) -> Unit {
        override fun invoke(page: List<Coupon>, isLoadMore: Boolean, hasMore: Boolean, isEmpty: Boolean) {
            presenter.loader.successListeners.remove(this)
            presenter.view?.showCount(couponId)
        }
    }
}
