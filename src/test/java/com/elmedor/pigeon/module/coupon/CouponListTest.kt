package com.elmedor.pigeon.module.coupon

import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.RouteTests.waitFor
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.tutor.module.coupon.CouponViewIds
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.android.mediator.live.DefaultLiveService
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.module.coupon.model.Coupon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The coupon list, opened by its route, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class CouponListTest {

    @Test
    fun theRouteListsTheUsersValidCouponsAndRedeemsOnlyAGoodCode() {
        BackendStandIn.start()
        // Until the live and user modules' services are in the build, the app registers the contracts'
        // defaults; the user signed in below is then told to the route's login check by hand.
        if (!Mediator.isRegistered(LiveService::class.java)) Mediator.register(LiveService::class.java, DefaultLiveService())
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        RouteTests.signIn()
        val opened = RouteTests.route("native://pigeon/user/coupon/list")
        // The route's intent carries the target screen; setup takes the activity through create,
        // start and resume, so the hosted fragment's view exists.
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val fragment = activity.hostedFragment as CouponListFragment
        val list = fragment.requireView().findViewById<RecyclerView>(CouponViewIds.recyclerView)
        val adapter = fragment.listView.adapter
        waitFor("the coupons") { adapter.items.isNotEmpty() }
        assertEquals(listOf(701, 702), adapter.items.map { (it as Coupon).id })
        assertTrue(list.adapter!!.itemCount >= 2)

        val input = fragment.requireView().findViewById<TextView>(CouponViewIds.couponCodeInputView)
        val apply = fragment.requireView().findViewById<TextView>(CouponViewIds.couponCodeApplyView)
        // Asserted straight after the click with no wait, so the empty-code refusal must appear
        // during the click itself.
        apply.performClick()
        assertEquals("Invalid coupon code", ShadowToast.getTextOfLatestToast())
        input.text = "NOSUCHCODE"
        apply.performClick()
        waitFor("the refusal") { BackendStandIn.requests().any { it.contains("/redeem-code/NOSUCHCODE") } && ShadowToast.shownToastCount() >= 2 }
        assertEquals("Invalid coupon code", ShadowToast.getTextOfLatestToast())

        input.text = "WELCOME300"
        apply.performClick()
        // The redeemed coupon joins the two coupons already listed.
        waitFor("the redeemed coupon") { adapter.items.size == 3 }
        assertEquals("Coupon redeemed", ShadowToast.getTextOfLatestToast())
    }
}
