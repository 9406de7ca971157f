package com.vallenix.tutor.live.module.liveBoat

import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.widget.event.LiveBoatBubbleEventWidgetData
import com.vallenix.tutor.live.engine.widget.state.LiveBoatStateWidgetData
import com.vallenix.tutor.live.module.eventbus.RoomMicRectChangeEvent
import com.vallenix.tutor.live.module.liveBoat.model.LiveCouponInfo

/**
 * What the live boat presenter shows: the sale entrance, the enrolling bubbles, the snap-up
 * banner, the left seats, the pending order, the coupon dialog and the sale's web page.
 */
interface LiveBoatView : MvpView {
    fun showEntrance(data: LiveBoatStateWidgetData, courseType: String?)

    fun hideLiveBoatEntrance()

    fun showLeftSeats(seatsPercent: Int, jumpUrl: String?)

    fun hideLeftSeats()

    fun showPendingOrder(salePrice: String, orderId: Int, show: Boolean)

    fun hidePendingOrder()

    fun showSnapUp()

    fun hideSnapUp()

    fun onSnapUpEnd()

    fun updateSnapUpCount(count: Int)

    fun showEnrolledBubble(avatar: String?, message: String, interval: Long, style: LiveBoatBubbleEventWidgetData.BubbleStyle): Boolean

    fun showEnrollingBubble(avatar: String?, content: String, interval: Long, style: LiveBoatBubbleEventWidgetData.BubbleStyle): Boolean

    fun showCouponDialog(couponInfo: LiveCouponInfo?)

    fun openWebView(url: String)

    fun setQuickPayAnimationFinished(finished: Boolean)

    fun onRoomMicRectChanged(event: RoomMicRectChangeEvent)
}
