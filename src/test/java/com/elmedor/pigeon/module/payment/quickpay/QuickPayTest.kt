package com.elmedor.pigeon.module.payment.quickpay

import com.elmedor.pigeon.RouteTests
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.LiveSaleReusingActivity
import com.elmedor.pigeon.module.payment.api.SaleApi
import com.elmedor.pigeon.module.payment.runPayment
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Quick pay ("pigeon/liveSale/quickPay"), as the live room opens it for an order: it loads the order
 * and its fee and opens the payment (Razorpay, the order's pay type) at once; the service comes back
 * unpaid: the order stays pending and no pay success page follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class QuickPayTest {

    @Test
    fun quickPayOpensThePaymentWhichComesBackUnpaid() {
        BackendStandIn.start()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        RouteTests.signIn()
        val opened = RouteTests.route("native://pigeon/liveSale/quickPay?orderId=5010")
        val host = Robolectric.buildActivity(LiveSaleReusingActivity::class.java, opened).setup().get()
        assertTrue(host.hostedFragment is QuickPayFragment)

        runPayment(host)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("pending", runBlocking { SaleApi().requestOpenOrderDetail(5010).status })
        assertNull(shadowOf(host).peekNextStartedActivityForResult())
    }

    /** An order id that is no number is routed as a missing one: the page opens and closes. */
    @Test
    fun aNonNumericOrderIdOpensThePageWhichCloses() {
        BackendStandIn.start()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        val opened = RouteTests.route("native://pigeon/liveSale/quickPay?orderId=abc")
        val host = Robolectric.buildActivity(LiveSaleReusingActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
    }

    /** Quick pay shows over the room (its host translucent) and, the payment unpaid, closes back to it. */
    @Test
    fun unpaidQuickPayClosesOverTheVisibleRoom() {
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        RouteTests.signIn()
        val opened = RouteTests.route("native://pigeon/liveSale/quickPay?orderId=5010")
        val host = Robolectric.buildActivity(LiveSaleReusingActivity::class.java, opened).setup().get()
        val attrs = host.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        assertTrue(attrs.getBoolean(0, false))

        runPayment(host)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
    }
}
