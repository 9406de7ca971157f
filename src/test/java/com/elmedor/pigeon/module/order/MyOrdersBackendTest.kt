/*
 * Calls the order sources directly over the network layer, with no UI. Before each test, setUp
 * starts the backend, sets the app context and installs a NetworkCallback that supplies the Gson,
 * base URL and common params and ignores every report. It then signs in with a password. The test
 * reads the pending list, the ended list, a lesson order's and a Belly order's detail, and the 404
 * of an unknown order.
 */
package com.elmedor.pigeon.module.order

import android.app.Application
import android.content.Context
import android.net.Uri
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderStatus
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem
import com.elmedor.pigeon.module.payment.base.model.OrderStatus
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** My orders against the backend: the pending tab, the ended tab, a lesson order's and a Belly order's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyOrdersBackendTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        // Every reporting hook does nothing, so an HTTP failure reaches the test only as the
        // exception thrown to the caller, which the 404 case below relies on.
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
        // runBlocking holds setUp until the login call returns, so each test starts after sign-in.
        runBlocking { LoginRepo().loginWithPassword2("9000000001", "secret1", false) }
    }

    @Test
    fun pendingAndEndedTabsAndDetails() = runBlocking {
        val pending = OrderRemoteSource().loadPendingOrders().list
        // Pending lists mix item types; filterIsInstance keeps lesson orders, and first fails if
        // order 5002 is absent.
        val lessonOrder = pending.filterIsInstance<LessonOrderListItem>().first { it.orderId == 5002L }
        assertEquals(OrderStatus.PENDING, lessonOrder.getStatus())
        assertEquals("99.00", lessonOrder.realPrice)

        val ended = OrderRemoteSource().loadEndedOrders(null, 20).list
        // single fails if Belly order 7001 appears zero times or more than once among the ended
        // orders.
        val belly = ended.filterIsInstance<BellyOrderListItem>().single { it.bellyOrderId == 7001L }
        assertEquals(BellyOrderStatus.PAID, belly.getStatus())

        val detail = OrderDetailRemoteSource().fetchOrderDetail(5002)
        assertEquals(OrderStatus.PENDING, detail.orderStatus)
        // A pending order is expected to carry no payment.
        assertNull(detail.payment)
        assertEquals("49.00", BellyOrderRepositoryImpl().getBellyOrderDetail(7001).totalFee)

        // fail runs only if fetchOrderDetail returns; the expected path is a TutorApiException
        // with code 404.
        try {
            OrderDetailRemoteSource().fetchOrderDetail(9999)
            fail("an unknown order has no detail")
        } catch (e: TutorApiException) {
            assertEquals(404, e.code)
        }
    }
}
