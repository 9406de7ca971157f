package com.vallenix.tutor.live.module.liveBoat.quickpay

import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.module.liveBoat.model.CurrentGiftCardInfo
import com.vallenix.tutor.live.module.liveBoat.model.QuickPayInfo

/**
 * What the quick pay presenter shows: its entry (plain, discounted or for an OS course), the gift
 * popup, the countdown and the purchased state.
 */
interface QuickPayView : MvpView {
    fun bindPresenter(actions: QuickPayActions)

    fun showQuickPay(info: QuickPayInfo)

    fun showEntry(info: QuickPayInfo)

    fun showDiscountEntry(info: QuickPayInfo, isCouponExchangeMode: Boolean)

    fun showOsEntry(info: QuickPayInfo)

    fun showGiftPopup(gift: CurrentGiftCardInfo)

    fun updateCountdown(seconds: Long)

    fun showPurchased()

    fun hide()

    fun release()
}
