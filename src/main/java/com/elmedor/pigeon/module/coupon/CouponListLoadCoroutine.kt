package com.elmedor.pigeon.module.coupon

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.coupon.model.Coupon

/**
 * Loads one page of coupons after [cursor] and answers the loader: the items, the next cursor and
 * whether more follow, or the error. It also tells the view whether invalid coupons exist.
 */
class CouponListLoadCoroutine(
    val presenter: CouponListPresenterImpl,
    val cursor: String?,
    val limit: Int,
    val onSuccess: ((List<Coupon>, String?, Boolean) -> Unit)?,
    val onError: ((TutorApiException) -> Unit)?
) {
    suspend fun invoke() {
        try {
            val result = presenter.api.fetchCouponList(presenter.orderId, presenter.filter.value, cursor, limit)
            presenter.view?.setLoading(result.hasInvalidCoupons)
            onSuccess?.invoke(result.list, result.endCursor, result.endCursor != null)
        } catch (e: TutorApiException) {
            onError?.invoke(e)
        }
    }
}
