/*
 * Tests LiveBoatPresenter in a live test room through a fake LiveBoatView that records the calls
 * that matter as strings in shown. The first test delivers a room info whose global widget state
 * (org 5, widget 11) has status 1. It waits for two entries, the entrance and the pending order,
 * and checks that paying order 7001 opens its payment URL. The second test joins QuickPayPresenter
 * with a real QuickPayViewImpl on the large live layout, links it to a boat presenter, and
 * delivers a sale state with a quick pay end time. It waits for the gift text and checks that the
 * enroll button is not shown.
 */
package com.vallenix.tutor.live.module.liveBoat

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.engine.widget.event.LiveBoatBubbleEventWidgetData.BubbleStyle
import com.vallenix.tutor.live.engine.widget.state.LiveBoatStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.module.eventbus.RoomMicRectChangeEvent
import com.vallenix.tutor.live.module.liveBoat.model.LiveCouponInfo
import com.vallenix.tutor.live.module.liveBoat.quickpay.QuickPayPresenter
import com.vallenix.tutor.live.module.liveBoat.quickpay.QuickPayViewImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the live sale's boat shows its entrance with the user's pending order, and paying it opens the order's payment page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveSaleJobTest {
    private lateinit var live: LiveTestRoom
    /**
     * Holds the fake view's calls as strings, in the order they were made.
     */
    private val shown = mutableListOf<String>()

    @After
    fun leave() = live.leave()

    /**
     * Only showEntrance, hideLiveBoatEntrance, showPendingOrder and openWebView record anything;
     * the two bubble methods report true, and every other method does nothing.
     */
    private fun boatView() = object : LiveBoatView {
        override fun showEntrance(data: LiveBoatStateWidgetData, courseType: String?) { shown.add("entrance ${data.promotionName}") }
        override fun hideLiveBoatEntrance() { shown.add("no entrance") }
        override fun showLeftSeats(seatsPercent: Int, jumpUrl: String?) {}
        override fun hideLeftSeats() {}
        // Recorded as "pending <orderId> <salePrice>", the form the first test compares against.
        override fun showPendingOrder(salePrice: String, orderId: Int, show: Boolean) { shown.add("pending $orderId $salePrice") }
        override fun hidePendingOrder() {}
        override fun showSnapUp() {}
        override fun hideSnapUp() {}
        override fun onSnapUpEnd() {}
        override fun updateSnapUpCount(count: Int) {}
        override fun showEnrolledBubble(avatar: String?, message: String, interval: Long, style: BubbleStyle) = true
        override fun showEnrollingBubble(avatar: String?, content: String, interval: Long, style: BubbleStyle) = true
        override fun showCouponDialog(couponInfo: LiveCouponInfo?) {}
        override fun openWebView(url: String) { shown.add("open $url") }
        override fun setQuickPayAnimationFinished(finished: Boolean) {}
        override fun onRoomMicRectChanged(event: RoomMicRectChangeEvent) {}
    }

    @Test
    fun boatShowsThePendingOrderAndPayNowOpensItsPayment() {
        live = LiveTestRoom(3014)
        // join gives back the presenter, which the test later uses to press pay now.
        val boat = live.join(LiveBoatPresenter(), boatView())
        // the room's state carries the started sale (org 5, widget 11)
        live.deliver(RoomInfo().apply {
            // The sale state: status 1 with the entrance image, the jump URL and the promotion
            // name shown in the entrance entry.
            globalWidgetStates.add(LiveTestRoom.state(5, 11, "{\"status\":1,\"imageId\":\"boat\",\"imageWidth\":96,\"imageHeight\":64," +
                    "\"jumpUrlV2\":\"https://www.app-one.example/live-sale\",\"promotionName\":\"Algebra sale\"}"))
        })
        LiveTestRoom.waitFor { shown.size >= 2 }
        // Sorting makes the check independent of the order in which entrance and pending order are
        // shown.
        assertEquals(listOf("entrance Algebra sale", "pending 7001 999"), shown.sorted())

        boat.onClickPayNow(7001)
        // The last entry is also the failure message, so a wrong URL shows up in the report.
        assertTrue(shown.last(), shown.last().startsWith("open ") && shown.last().contains("user/order/pay?orderId=7001&keyfrom=liveBoatPendingOrder"))
    }

    @Test
    fun whileTheGiftCardIsUpTheQuickPayShowsNoEnroll() {
        live = LiveTestRoom(4303)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        // The quick pay view is built on the activity's content root, which holds the large live
        // layout.
        val quickPay = live.join(QuickPayPresenter(), QuickPayViewImpl(activity.findViewById(android.R.id.content)))
        // The boat presenter is linked to the quick pay presenter before it joins the room, so it
        // has the link when the sale state arrives.
        live.join(LiveBoatPresenter().apply { setQuickPayPresenter(quickPay) }, boatView())
        live.deliver(RoomInfo().apply {
            globalWidgetStates.add(LiveTestRoom.state(5, 11, "{\"status\":1,\"promotionName\":\"Algebra sale\",\"quickPayEndTime\":4102444800000}"))
        })
        val gift = { activity.findViewById<TextView>(R.id.boatQuickPayGift) }
        // isShown is true only when the view and all of its ancestors are visible, so this waits
        // for the whole quick pay panel to appear.
        LiveTestRoom.waitFor { gift()?.isShown == true }
        assertEquals("Workbook set", gift().text.toString())
        // While the gift card is shown, the enroll button is not shown.
        assertFalse(activity.findViewById<View>(R.id.boatQuickPayEnrollBtn).isShown)
    }
}
