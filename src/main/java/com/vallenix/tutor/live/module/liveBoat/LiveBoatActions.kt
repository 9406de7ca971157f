package com.vallenix.tutor.live.module.liveBoat

/**
 * The user's actions on the live boat's views, handled by the live boat presenter.
 */
interface LiveBoatActions {
    fun onEntranceClicked(jumpUrl: String?, promotionName: String?)

    fun onLeftSeatsClicked(jumpUrl: String?)

    fun onClickPayNow(count: Int)

    fun onClickPayNowCollapseBtn()

    fun onClickCouponDialogLeanMore()
}
