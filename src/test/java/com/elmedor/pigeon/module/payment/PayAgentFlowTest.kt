/*
 * Runs a PayAgent from PayAgentFactory end to end. A PayPage in ReusingActivity creates the agent,
 * and pay() starts PayExecuteActivity for result. The test builds that activity itself, pumps the
 * looper until it finishes, and hands its result back to the host, so PayPage.onActivityResult can
 * pass it to the agent. The shared callback turns each agent event into a string in events, and
 * the tests compare these as ordered lists. setUp must start the backend, install the network
 * callback and log in before any order is read. PayUCheckoutPro.payNext makes the next PAY_U
 * payment succeed; without it the payment comes back unpaid.
 */
package com.elmedor.pigeon.module.payment

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.api.SaleApi
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import com.elmedor.pigeon.module.payment.model.PayMethod
import com.elmedor.pigeon.module.payment.pay.PayExecuteActivity
import com.elmedor.pigeon.module.payment.payagent.PayAgent
import com.elmedor.pigeon.module.payment.payagent.PayAgentCallback
import com.elmedor.pigeon.module.payment.payagent.PayAgentFactory
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.payu.checkoutpro.PayUCheckoutPro
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A pay agent runs the order's payment through the backend's prepay and the payment service's
 * stand-in in PayExecuteActivity: unpaid when nobody pays, paid (and the order with it) when the
 * test makes the service pay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayAgentFlowTest {
    /** An order page: it hands the pay activity's result to its agent, as the order screens do. */
    class PayPage : BaseFragment() {
        /**
         * Set by pay() after the agent is created; while it is null, every result goes to
         * BaseFragment.
         */
        var payAgent: PayAgent? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // A result stops here only if the agent answers true. A false answer, or a null agent,
            // passes it on to the superclass.
            if (payAgent?.handleActivityResult(requestCode, resultCode, data) != true) {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Ordered event log. It is fresh for each test instance, but the loop tests clear it before
     * each round.
     */
    private val events = mutableListOf<String>()

    /**
     * onPayMethodSelected records nothing, so it never counts toward waitFor. A create failure
     * records the exception code, and a finish records its flag, as in "finished true".
     */
    private val callback = object : PayAgentCallback {
        override fun onPayProcessing(order: OpenOrder) { events += "processing" }
        override fun onPaySuccess(order: OpenOrder) { events += "success" }
        override fun onCreatePaymentFailed(order: OpenOrder, e: TutorApiException, fatalFailed: Boolean) { events += "createFailed ${e.code}" }
        override fun onPayFailed(order: OpenOrder) { events += "failed" }
        override fun onPayMethodSelected(payMethod: PayMethod, walletName: String?) {}
        override fun onPayFinished(success: Boolean) { events += "finished $success" }
    }

    @Before
    fun setUp() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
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
        runBlocking { LoginRepo().loginWithPassword2("9000000001", "secret1", false) }
    }

    /**
     * Polls for up to 10 s. idleMainLooper runs only the tasks already due; unlike idleFor, it
     * does not move the clock forward. The 10 ms sleep lets background network threads post their
     * results.
     */
    private fun waitFor(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (events.size < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** An order page in its own activity, as the order screens host it. */
    private fun openPayPage(): PayPage {
        val intent = SingleFragmentActivityHelper.createBuilder(RuntimeEnvironment.getApplication(), ReusingActivity::class.java)
            .setFragment(PayPage::class.java, null).build()
        return Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get().hostedFragment as PayPage
    }

    /** Pays [order] with [method] from an order page, through PayExecuteActivity. */
    private fun pay(order: OpenOrder, method: PayMethod) {
        // A new page for each call, so each payment starts with a fresh activity and agent.
        val page = openPayPage()
        val host = page.requireActivity()
        // openOrder must be set before createAgent. The !! fails the test if the factory returns
        // no agent for this method.
        val agent = PayAgentFactory(page, callback, false).apply { openOrder = order }.createAgent(method, null)!!
        page.payAgent = agent
        agent.pay()
        // pay() must report processing before PayExecuteActivity is looked for. After
        // events.clear(), that event is the only one in the list.
        waitFor(1)
        assertEquals("processing", events.last())

        // The agent started PayExecuteActivity for result from the host, so the started intent
        // must name it.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(PayExecuteActivity::class.java.name, started.intent.component?.className)
        val payActivity = Robolectric.buildActivity(PayExecuteActivity::class.java, started.intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // The pay activity finishes itself once the payment service answers; the loop gives it 10
        // s.
        while (!payActivity.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val shadow = shadowOf(payActivity)
        // Returns the pay activity's result code and intent as the result of the original request.
        // This ends in PayPage.onActivityResult and then the agent, which reports failed or
        // finished.
        shadowOf(host).receiveResult(started.intent, shadow.resultCode, shadow.resultIntent)
    }

    @Test
    fun payUComesBackUnpaidAndPaysWhenTheServiceDoes() = runBlocking {
        val order = SaleApi().requestOpenOrderDetail(5001)
        pay(order, PayMethod.PAY_U)
        // With nobody paying, the agent reports processing then failed, and the backend keeps the
        // order pending.
        assertEquals(listOf("processing", "failed"), events)
        assertEquals("pending", SaleApi().requestOpenOrderDetail(5001).status)

        events.clear()
        // The value is passed as is and makes only the next PAY_U attempt pay.
        PayUCheckoutPro.payNext("mih_1")
        pay(order, PayMethod.PAY_U)
        // A paid run reports "finished true", not "success", and the backend now marks 5001 paid.
        assertEquals(listOf("processing", "finished true"), events)
        assertEquals("paid", SaleApi().requestOpenOrderDetail(5001).status)
    }

    @Test
    fun paytmPhonePeRazorpayAndPlayBillingComeBackUnpaid() = runBlocking {
        val order = SaleApi().requestOpenOrderDetail(5002)
        // All three methods use the same order 5002, with the log cleared before each.
        for (method in listOf(PayMethod.PAYTM, PayMethod.PHONE_PE, PayMethod.RAZOR)) {
            events.clear()
            pay(order, method)
            val end = System.currentTimeMillis() + 10_000
            // These agents may report failed or finished false after the result is handed back, so
            // the loop polls for up to 10 s for either.
            while (events.none { it == "failed" || it == "finished false" } && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            // method.name labels the assertion, so a failure names the method.
            assertEquals(method.name, "processing", events.first())
            assertEquals(method.name, true, events.last() == "failed" || events.last() == "finished false")
        }
        // Play Billing pays in the billing client's own sheet, which answers unpaid here
        events.clear()
        val page = openPayPage()
        // PLAY_BILLING is paid directly, without a PayExecuteActivity round trip or setting
        // payAgent; waitFor(2) waits for processing and failed.
        PayAgentFactory(page, callback, false).apply { openOrder = order }.createAgent(PayMethod.PLAY_BILLING, null)!!.pay()
        waitFor(2)
        assertEquals(listOf("processing", "failed"), events)
        assertEquals("pending", SaleApi().requestOpenOrderDetail(5002).status)
    }

    @Test
    fun balancePayIsRefusedWhenTheBalanceFallsShort() = runBlocking {
        val order = SaleApi().requestOpenOrderDetail(5007)
        val page = openPayPage()
        // A balance of 120.0 is short for order 5007. The agent refuses through
        // onCreatePaymentFailed and never reports processing, so the failure must be the only
        // event.
        PayAgentFactory(page, callback, false).apply { openOrder = order; balanceAmount = 120.0 }.createAgent(PayMethod.BALANCE, null)!!.pay()
        waitFor(1)
        assertEquals(true, events.single().startsWith("createFailed"))
        assertEquals("pending", SaleApi().requestOpenOrderDetail(5007).status)
    }
}
