/*
 * Suspending task that stores the suggested coupon for the presenter's order in its state, then
 * marks the state done and calls onDone.
 */
package com.elmedor.pigeon.module.payment

import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.CoroutineScope

internal class ClaimCouponCoroutine(
        private val presenter: ExitPayPresenter,
        private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val couponApi by presenter.couponApi
            presenter.state.coupon = try {
                couponApi.fetchCouponSuggest(presenter.state.orderId)
            } catch (e: TutorApiException) {
                null
            }
        } finally {
            // Sits in finally, so the done flag and onDone run even if the fetch is cancelled or
            // throws something other than TutorApiException.
            presenter.state.isDone = true
            onDone()
        }
    }
}
