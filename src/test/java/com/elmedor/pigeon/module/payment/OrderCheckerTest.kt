/*
 * Drives OrderChecker2 and the pay result pages under Robolectric against BackendStandIn, after a
 * password login. Each test hosts a fragment through SingleFragmentActivityHelper in
 * ReusingActivity or LiveSaleReusingActivity. The order test appends every OrderCheckCallback
 * answer to results, then pumps the main looper with waitFor until the expected count arrives.
 * setUp must run before each test: it starts the backend, initialises AppContext and installs the
 * NetworkCallback before the login that needs them. Answers build up across the calls within one
 * test, so later assertions read them by position.
 */
package com.elmedor.pigeon.module.payment

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.LiveSaleReusingActivity
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.api.SaleApi
import com.elmedor.pigeon.module.payment.base.model.PayForward
import com.elmedor.pigeon.module.payment.helper.MessageDialogHolder
import com.elmedor.pigeon.module.payment.orderchecker.OrderCheckContract
import com.elmedor.pigeon.module.payment.orderchecker.OrderChecker2
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * After a payment comes back, the order checker polls the order at the backend: an unpaid order
 * checks false; a paid one checks true with its pay forward. The pay-success wait page returns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderCheckerTest {
    /**
     * Empty fragment that serves as the page for the contract and the checker, and as the caller
     * of startFragmentForResult.
     */
    class OrderPage : BaseFragment()

    /**
     * Checker answers in arrival order as (success, resultData). JUnit makes a new test instance
     * for each test, so the list starts empty each time; index 0 is the failed check and index 1
     * the paid one.
     */
    private val results = mutableListOf<Pair<Boolean, Bundle?>>()

    @Before
    fun setUp() {
        /**
         * Must come before the login and any SaleApi call.
         */
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        /**
         * NetworkHelper.callback is a single global, so each setUp replaces it with callbacks that
         * report nothing and supply the context, Gson and common params.
         */
        NetworkHelper.callback = object : NetworkCallback {
            override fun reportHttpFailure(tag: String, uri: String?, type: String?, params: String?, errCode: Int, errInfo: String?) {}
            override fun setToken(token: String?) {}
            override fun getGson() = JsonHelper.getGson()
            override fun isDebugEnabled() = false
            override fun reportError(throwable: Throwable?, url: String?, statusCode: Int) {}
            override fun getBaseUrl() = "https://www.app-one.example"
            override fun getContext(): Context = AppContext.context
            override fun syncServerTime(url: Uri?, value: String?) {}
            override fun getCommonParams() = mapOf("platform" to "android_35")
        }
        /**
         * Logs in so the order requests that follow run as this user; runBlocking holds setUp
         * until the login returns.
         */
        runBlocking { LoginRepo().loginWithPassword2("9000000001", "secret1", false) }
    }

    /**
     * setup() takes the activity through create, start and resume, so hostedFragment is attached
     * when this returns; the fragment gets null arguments.
     */
    private fun host(fragment: Class<out BaseFragment>): ReusingActivity {
        val intent = SingleFragmentActivityHelper.createBuilder(RuntimeEnvironment.getApplication(), ReusingActivity::class.java)
            .setFragment(fragment, null).build()
        return Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get()
    }

    /**
     * Polls for up to 15 s. Each round moves the main looper clock 250 ms forward, which runs the
     * checker's posted and delayed work, then sleeps 10 ms so background network threads can post
     * back. On timeout it returns quietly, and the assertions after it then fail.
     */
    private fun waitFor(count: Int) {
        val end = System.currentTimeMillis() + 15_000
        while (results.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(10)
        }
    }

    @Test
    fun unpaidChecksFalseAndPaidChecksTrueWithItsForward() = runBlocking {
        val activity = host(OrderPage::class.java)
        val page = activity.hostedFragment as OrderPage
        // Reads order 5003 fresh from the backend, so the contract and checker start from its
        // current detail.
        val order = SaleApi().requestOpenOrderDetail(5003)
        val contract = OrderCheckContract(page, MessageDialogHolder(activity), order, null,
            object : OrderCheckContract.OrderCheckCallback {
                override fun onOrderChecked(success: Boolean, resultData: Bundle?) { results += success to resultData }
            })
        val checker = OrderChecker2(order, contract, page)

        // A failed payment must yield exactly one answer: false with no bundle.
        checker.onPayFailed()
        waitFor(1)
        assertEquals(false, results.single().first)
        assertNull(results.single().second)

        // Pays the order at the backend first, so the check started by onPayFinished(true) finds
        // it paid; waitFor(2) then waits for the second answer.
        SaleApi().payWithBalance(5003)
        checker.onPayFinished(true)
        waitFor(2)
        assertEquals(true, results[1].first)
        // The paid answer carries the PayForward serialized under its class name; !! fails the
        // test if the bundle is missing.
        val forward = results[1].second!!.getSerializable(PayForward::class.java.name) as PayForward
        // The group URL suffix ties the forward to order 5003.
        assertTrue(forward.whatsappGroupUrl!!.endsWith("/whatsapp/group/5003"))
    }

    @Test
    fun waitPageReturnButtonClosesThePage() {
        val activity = host(PayLessonSuccessWaitFragment::class.java)
        // The return button must finish the hosting activity itself.
        activity.findViewById<PressableTextView>(R.id.returnButton).performClick()
        assertTrue(activity.isFinishing)
    }

    /** A live-sale order's pay result, opened as the quick pay page opens it: enrolled, or wait without order details; a tap closes it. */
    @Test
    fun liveSalePayResultPageShowsEnrolledOrWaitAndCloses() {
        // Covers both values of WAIT_ORDER_KEY, with a fresh host activity each round.
        for (waitOrder in listOf(false, true)) {
            val intent = SingleFragmentActivityHelper.createBuilder(RuntimeEnvironment.getApplication(), LiveSaleReusingActivity::class.java)
                .setFragment(OrderPage::class.java, null).build()
            val host = Robolectric.buildActivity(LiveSaleReusingActivity::class.java, intent).setup().get()
            val args = Bundle().apply { putBoolean(LiveSalePayLessonSuccessFragment.WAIT_ORDER_KEY, waitOrder) }
            (host.hostedFragment as OrderPage).startFragmentForResult(LiveSaleReusingActivity::class.java, LiveSalePayLessonSuccessFragment::class.java, args, 109)
            // Robolectric records started activities instead of launching them, so the intent from
            // startFragmentForResult (request code 109) is read here and built by hand on the next
            // line.
            val started = shadowOf(host).nextStartedActivityForResult.intent
            val page = Robolectric.buildActivity(LiveSaleReusingActivity::class.java, started).setup().get()
            // false expects the enrolled text and true the wait text.
            val expected = if (waitOrder) "Your course is being prepared, please wait" else "You are enrolled, the course is in My Courses"
            assertEquals(expected, page.findViewById<TextView>(R.id.subTips).text.toString())
            page.findViewById<android.view.View>(R.id.closeIcon).performClick()
            assertTrue(page.isFinishing)
        }
    }
}
