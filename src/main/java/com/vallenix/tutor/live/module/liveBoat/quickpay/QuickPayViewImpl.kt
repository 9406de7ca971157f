/*
 * Drives the quick pay entry inside the live boat layout, fetching its container lazily and
 * writing QuickPayInfo fields into its text views. showEntry resets the entry to its plain state
 * and reports the animation as finished to the bound actions. showDiscountEntry and showOsEntry
 * call it first and then add to it. Clicks go to the QuickPayActions set by bindPresenter. release
 * drops those actions, so later clicks reach nothing.
 */
package com.vallenix.tutor.live.module.liveBoat.quickpay

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.liveBoat.model.CurrentGiftCardInfo
import com.vallenix.tutor.live.module.liveBoat.model.QuickPayInfo
import com.elmedor.android.common.util.ResourceUtils

/**
 * The quick pay entry of the live boat, inflated from its stub on first use: the course with its
 * prices and enrol button, the countdown, the gift popup and the purchased state.
 */
class QuickPayViewImpl(private val rootView: View) : QuickPayView {

    private var actions: QuickPayActions? = null
    private var container: View? = null

    /**
     * Inflates the stub on the first call. If the stub is already gone, it falls back to the
     * container id. The result is cached either way.
     */
    private fun requireContainer(): View =
        container ?: (rootView.findViewById<ViewStub>(ViewIds.liveBoatQuickPayGiftViewStub)?.inflate()
            ?: rootView.findViewById(ViewIds.liveBoatQuickPayGiftContainer)).also { container = it }

    private fun text(id: Int): TextView = requireContainer().findViewById(id)

    override fun bindPresenter(actions: QuickPayActions) {
        this.actions = actions
    }

    override fun showQuickPay(info: QuickPayInfo) {
        requireContainer().visibility = View.VISIBLE
    }

    override fun showEntry(info: QuickPayInfo) {
        text(R.id.boatQuickPayCourseName).text = info.courseName
        text(R.id.boatQuickPaySalePrice).text = info.salePrice
        text(R.id.boatQuickPayOriginPrice).text = info.originalPrice
        text(R.id.boatQuickPayDiscount).visibility = View.GONE
        val enroll = text(R.id.boatQuickPayEnrollBtn)
        enroll.isEnabled = true
        enroll.visibility = View.VISIBLE
        enroll.setOnClickListener { actions?.onEnrollBtnClick(info) }
        text(R.id.boatQuickPayGift).visibility = View.GONE
        requireContainer().visibility = View.VISIBLE
        // Reports finished at once, because no animation is run in this view.
        actions?.onAllAnimationFinished(true)
    }

    override fun showDiscountEntry(info: QuickPayInfo, isCouponExchangeMode: Boolean) {
        showEntry(info)
        val discount = text(R.id.boatQuickPayDiscount)
        // In coupon exchange mode the badge shows the coupon value instead of the discount.
        discount.text = if (isCouponExchangeMode) info.couponValue else info.discount
        discount.visibility = View.VISIBLE
    }

    override fun showOsEntry(info: QuickPayInfo) {
        showEntry(info)
        // For OS courses the whole container becomes a click target; the enroll button keeps its
        // own listener.
        requireContainer().setOnClickListener { actions?.onOsFloatContainerClick() }
    }

    override fun showGiftPopup(gift: CurrentGiftCardInfo) {
        val card = gift.gift
        val popup = text(R.id.boatQuickPayGift)
        popup.text = card?.title
        popup.visibility = View.VISIBLE
        // the entry (its Enroll) is bound once the gift is taken
        text(R.id.boatQuickPayEnrollBtn).visibility = View.GONE
        popup.setOnClickListener {
            popup.visibility = View.GONE
            // A missing card is reported as gift id 0.
            actions?.onGifDialogDisappear(card?.id ?: 0, false)
        }
        requireContainer().visibility = View.VISIBLE
    }

    override fun updateCountdown(seconds: Long) {
        // Shows zero-padded minutes and seconds, so 125 seconds becomes 02:05.
        text(R.id.boatQuickPayCountdown).text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun showPurchased() {
        val enroll = text(R.id.boatQuickPayEnrollBtn)
        enroll.text = ResourceUtils.getString(R.string.live_boat_quick_pay_purchased)
        enroll.isEnabled = false
        text(R.id.boatQuickPayCountdown).text = ""
    }

    override fun hide() {
        container?.visibility = View.GONE
    }

    override fun release() {
        container?.visibility = View.GONE
        actions = null
    }
}
