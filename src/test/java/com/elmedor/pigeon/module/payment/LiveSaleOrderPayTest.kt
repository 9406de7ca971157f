package com.elmedor.pigeon.module.payment

import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.RouteTests.waitFor
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.LiveSaleReusingActivity
import com.elmedor.pigeon.module.payment.api.SaleApi
import com.elmedor.pigeon.module.payment.pay.PayExecuteActivity
import com.razorpay.Checkout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The live-sale order page, opened by its route: it shows the order from the backend, opens its
 * payment (PayU, the order's pay type) by itself; the service comes back unpaid, the order stays
 * pending and the page offers "Pay now", which hands the order to the pay agent again. When the
 * service pays, or the balance pays, the order is checked paid and the pay success page follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class LiveSaleOrderPayTest {

    /** Runs the pay activity that [host] started until it answers, and hands its answer back. */
    private fun runPayment(host: Activity) {
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(PayExecuteActivity::class.java.name, started.intent.component?.className)
        val pay = Robolectric.buildActivity(PayExecuteActivity::class.java, started.intent).setup().get()
        waitFor("the payment's answer") { pay.isFinishing }
        shadowOf(host).receiveResult(started.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
    }

    /** Opens the order page of [orderId] (none when null) by its route, signed in. */
    private fun openOrderPage(orderId: Int?): Activity {
        BackendStandIn.start()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        RouteTests.signIn()
        val opened = RouteTests.route("native://pigeon/liveSale/user/order/pay" + (orderId?.let { "?orderId=$it" } ?: ""))
        return Robolectric.buildActivity(LiveSaleReusingActivity::class.java, opened).setup().get()
    }

    /** Opened with no order id, the page is created and closes. */
    @Test
    fun thePageWithoutAnOrderCloses() {
        assertTrue(openOrderPage(null).isFinishing)
    }

    @Test
    fun theOrderPageOpensThePaymentWhichComesBackUnpaid() {
        val host = openOrderPage(5005) as LiveSaleReusingActivity
        val page = host.hostedFragment as LiveSaleOpenOrderFragment
        val root = page.requireView()

        val title = root.findViewById<TextView>(R.id.orderTitleView)
        waitFor("the order") { title.text.isNotEmpty() }
        assertEquals("Physics Grade 7 Course", title.text.toString())
        waitFor("the payment to open") { shadowOf(host).peekNextStartedActivityForResult() != null }
        runPayment(host)

        val payNow = root.findViewById<View>(PaymentResourceIds.tutor_pay_now)
        waitFor("the static order with its pay button") { payNow.isShown }
        assertEquals("₹299.00", root.findViewById<TextView>(PaymentResourceIds.totalFeeView).text.toString())
        assertEquals("pending", runBlocking { SaleApi().requestOpenOrderDetail(5005).status })

        payNow.performClick()
        waitFor("the payment to open again") { shadowOf(host).peekNextStartedActivityForResult() != null }
        runPayment(host)
        assertEquals("pending", runBlocking { SaleApi().requestOpenOrderDetail(5005).status })
    }

    @Test
    fun aPaidOrderOpensThePaySuccessPage() {
        val host = openOrderPage(5006)
        Checkout.payNext("pay_5006", "sig_5006")
        waitFor("the payment to open") { shadowOf(host).peekNextStartedActivityForResult() != null }
        runPayment(host)

        var next: Intent? = null
        waitFor("the pay success page") {
            next = shadowOf(host).nextStartedActivity
            next?.component?.className == LiveSaleReusingActivity::class.java.name
        }
        assertTrue(host.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        val success = Robolectric.buildActivity(LiveSaleReusingActivity::class.java, next).setup().get()
        assertTrue(success.hostedFragment is LiveSalePayLessonSuccessFragment)
        assertEquals("paid", runBlocking { SaleApi().requestOpenOrderDetail(5006).status })
    }

    @Test
    fun aBalancePaidOrderOpensThePaySuccessPage() {
        val host = openOrderPage(5014)
        var next: Intent? = null
        waitFor("the pay success page") {
            next = shadowOf(host).nextStartedActivity
            next?.component?.className == LiveSaleReusingActivity::class.java.name
        }
        assertTrue(host.isFinishing)
        val success = Robolectric.buildActivity(LiveSaleReusingActivity::class.java, next).setup().get()
        assertTrue(success.hostedFragment is LiveSalePayLessonSuccessFragment)
        assertEquals("paid", runBlocking { SaleApi().requestOpenOrderDetail(5014).status })
    }
}
