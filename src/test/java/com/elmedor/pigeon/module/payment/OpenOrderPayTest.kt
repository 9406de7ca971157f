package com.elmedor.pigeon.module.payment

import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.RouteTests.waitFor
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.net.ConnectivityManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.module.payment.api.SaleApi
import com.elmedor.pigeon.module.payment.pay.PayExecuteActivity
import com.elmedor.pigeon.module.payment.pay.PaymentResult
import com.elmedor.pigeon.module.payment.pay.paytm.PaytmCustomDialog
import com.elmedor.pigeon.module.payment.ui.AddCalendarDialog
import com.elmedor.pigeon.module.payment.ui.PayCourseContactView
import com.razorpay.Checkout
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The order page of "pigeon/user/order/pay": it shows the order with its countdown and coupon row,
 * opens the order's payment by itself (PayU, unpaid here) and then offers "Pay now"; back checks the
 * order at the backend and shows the retain dialog before leaving; a paid order (the balance's at once)
 * lands on the pay success page, whose Add to calendar asks for the calendar and writes its lesson's
 * classes. An order of a lesson that one of the user's coupons takes shows that coupon. An expired
 * order, or a pay click without a network, is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class OpenOrderPayTest {

    private fun openOrderPage(orderId: Int): ReusingActivity {
        BackendStandIn.start()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        RouteTests.signIn()
        val opened = RouteTests.route("native://pigeon/user/order/pay?orderId=$orderId")
        return Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
    }

    private fun latestAlert(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun theOrderPagePaysUnpaidThenAsksBeforeLeaving() {
        val host = openOrderPage(5007)
        val page = host.hostedFragment as OpenOrderFragment
        val root = page.requireView()
        val title = root.findViewById<TextView>(R.id.orderTitleView)
        waitFor("the order") { title.text.isNotEmpty() }
        assertEquals("Biology Grade 7 Course", title.text.toString())
        assertEquals("Choose a coupon", root.findViewById<TextView>(R.id.orderCouponView).text.toString())
        assertTrue(root.findViewById<TextView>(PaymentResourceIds.leftTimeSecondView).text.isNotEmpty())

        runPayment(host)
        val payNow = root.findViewById<View>(PaymentResourceIds.tutor_pay_now)
        waitFor("the pay button") { payNow.isShown }
        assertEquals("pending", runBlocking { SaleApi().requestOpenOrderDetail(5007).status })

        // Without a network "Pay now" is refused with the app's message and opens no payment
        val network = shadowOf(host.getSystemService(ConnectivityManager::class.java))
        val active = host.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        payNow.performClick()
        network.setActiveNetworkInfo(active)
        assertEquals(host.getString(PaymentStrings2.tutor_api_net_error), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(host).peekNextStartedActivityForResult())

        page.onBackPressed()
        waitFor("the retain dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.confirmBtn) != null } == true }
        val retain = ShadowDialog.getLatestDialog()
        assertEquals("Sure to leave? Other students said:", retain.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals(2, retain.findViewById<ViewGroup>(R.id.tagStatContainer).childCount)
        retain.findViewById<View>(R.id.confirmBtn).performClick()
        waitFor("the page to close") { host.isFinishing }
    }

    @Test
    fun aPaidOrderShowsThePaySuccessPageWithItsLessonAndGuide() {
        val host = openOrderPage(5009)
        // The order's lesson takes the user's maths coupon: the page shows it and pays on "Pay now"
        val coupon = host.findViewById<TextView>(R.id.orderCouponView)
        waitFor("the suggested coupon") { coupon.text.startsWith("Maths course 10% off") }
        Checkout.payNext("pay_5009", "sig_5009")
        host.findViewById<View>(PaymentResourceIds.tutor_pay_now).performClick()
        runPayment(host)
        val successPage = paySuccessPage(host, 5009)

        // The guide: the attend hint, and the open class's group button.
        assertTrue(successPage.findViewById<View>(R.id.payCourseGuidePushHint).isShown)
        val group = successPage.findViewById<PayCourseContactView>(R.id.contactButton)
        assertEquals("Join the class group", group.binding.titleView.text.toString())
        // The calendar dialog offers the lesson's next class; adding it (the calendar allowed) reads the lesson's classes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*CalendarPermissions.CALENDAR_PERMISSIONS)
        val calendar = ShadowDialog.getLatestDialog()
        assertTrue(calendar.findViewById<TextView>(R.id.tvAgendaTime).text.startsWith("Next class: "))
        calendar.findViewById<View>(R.id.tvAddCalendar).performClick()
        waitFor("the lesson's classes") { BackendStandIn.requests().any { it.contains("/lesson-home/lessons/501/agendas") } }
    }

    @Test
    fun aBalancePaidOrderShowsThePaySuccessPageWhoseAddToCalendarWritesItsLessonsClasses() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(CalendarContract.Calendars._ID))
            setResults(arrayOf(arrayOf<Any>(4L)))
        })
        val successPage = paySuccessPage(openOrderPage(5013), 5013)
        (ShadowDialog.getLatestDialog() as AddCalendarDialog).viewBinding().tvAddCalendar.performClick()
        // the system's permission dialog asks for the calendar: allowed
        val asked = shadowOf(successPage).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        successPage.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        val titles = { shadowOf(app.contentResolver).insertStatements.filter { it.uri == CalendarContract.Events.CONTENT_URI }
            .map { it.contentValues.getAsString(CalendarContract.Events.TITLE) } }
        waitFor("the lesson's classes in the calendar") { titles() == listOf("Class: Sound Waves Live", "Class: Forces and Motion") }
    }

    /** The pay success page that [host] opens for the paid order [orderId]. */
    private fun paySuccessPage(host: Activity, orderId: Int): ReusingActivity {
        waitFor("the pay success page") { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult
        val successPage = Robolectric.buildActivity(ReusingActivity::class.java, started.intent).setup().get()
        assertTrue(successPage.hostedFragment is PayLessonSuccessFragment)
        assertEquals("paid", runBlocking { SaleApi().requestOpenOrderDetail(orderId).status })
        return successPage
    }

    @Test
    fun theContactCardOpensTheMentorsWhatsAppAndThePhone() {
        val host = openOrderPage(5011)
        val content = host.hostedFragment!!.requireView().findViewById<ViewGroup>(R.id.openOrderContentView)
        waitFor("the order") { content.findViewById<TextView>(R.id.orderTitleView).text.isNotEmpty() }
        val card = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ComposeView>().single()
        val root = card.getChildAt(0) as RootForTest
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        fun texts(n: SemanticsNode) = nodes(n).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        shadowOf(Looper.getMainLooper()).idle()
        val all = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts(all[0]).toString(), "Contact us" in texts(all[0]))
        fun tap(label: String): Intent {
            all.first { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            return generateSequence { shadowOf(host).nextStartedActivity }.first { it.data?.scheme != null }
        }
        assertEquals("tel:+911800100200", tap("Phone").data.toString())
        assertEquals("https://wa.example/mentor-8", tap("Your mentor will help you start the course").data.toString())
    }

    @Test
    fun paytmCustomPayShowsItsDialogAndComesBackUnpaid() {
        val host = openOrderPage(5012)
        val (started, pay) = openPayment(host)
        val dialog = ShadowDialog.getLatestDialog() as PaytmCustomDialog
        assertEquals("Or any other UPI app", dialog.config.otherUpiAppView.text.toString())
        // The UPI id is checked by the gateway: it can't be verified here, so the id can be typed again.
        dialog.config.vpaInput.setText("asha@bank")
        dialog.config.vpaSubmit.performClick()
        waitFor("the check") { dialog.config.vpaInput.isEnabled && dialog.isShowing }
        dialog.cancel()
        comesBackUnpaid(host, started, pay, 5012)
    }

    @Test
    fun phonePeOpensTheUpiPayPageAndComesBackUnpaid() {
        val host = openOrderPage(5015)
        val (started, pay) = openPayment(host)
        val upi = shadowOf(pay).nextStartedActivityForResult
        val page = Robolectric.buildActivity(B2bPgActivity::class.java, upi.intent).setup().get()
        val url = shadowOf(page.findViewById<WebView>(com.valdano.intent.sdk.R.id.webView)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://pay-page.pg.example/checkout?orderId=TXN5015&token="))
        // Backing out asks first; leaving is unpaid
        page.onBackPressed()
        val leave = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Cancel this payment?", leave.findViewById<TextView>(android.R.id.message)!!.text.toString())
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(pay).receiveResult(upi.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        comesBackUnpaid(host, started, pay, 5015)
    }

    /** The pay activity that [host] opens by itself, with the intent that started it. */
    private fun openPayment(host: Activity): Pair<Intent, PayExecuteActivity> {
        waitFor("the payment to open") { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult.intent
        return started to Robolectric.buildActivity(PayExecuteActivity::class.java, started).setup().get()
    }

    /** The pay activity answers unpaid: [host] offers "Pay now" again and the order [orderId] stays pending. */
    private fun comesBackUnpaid(host: Activity, started: Intent, pay: PayExecuteActivity, orderId: Int) {
        waitFor("the payment's answer") { pay.isFinishing }
        assertEquals(PaymentResult.PAYMENT_CANCEL, PayExecuteActivity.resultOf(shadowOf(pay).resultIntent))
        shadowOf(host).receiveResult(started, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        waitFor("the pay button") { host.findViewById<View>(PaymentResourceIds.tutor_pay_now).isShown }
        assertEquals("pending", runBlocking { SaleApi().requestOpenOrderDetail(orderId).status })
    }

    @Test
    fun anExpiredOrderIsRefused() {
        val host = openOrderPage(5008)
        waitFor("the overdue dialog") { latestAlert()?.isShowing == true }
        // No payment opens, and the dialog shows once
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(null, shadowOf(host).peekNextStartedActivityForResult())
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is AlertDialog })
        latestAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the page to close") { host.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).resultCode)
    }
}

/** Waits for the pay activity that [host] starts, runs it until it answers, and hands its answer back. */
internal fun runPayment(host: Activity) {
    waitFor("the payment to open") { shadowOf(host).peekNextStartedActivityForResult() != null }
    val started = shadowOf(host).nextStartedActivityForResult
    assertEquals(PayExecuteActivity::class.java.name, started.intent.component?.className)
    val pay = Robolectric.buildActivity(PayExecuteActivity::class.java, started.intent).setup().get()
    waitFor("the payment's answer") { pay.isFinishing }
    shadowOf(host).receiveResult(started.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
}
