package com.elmedor.pigeon.module.appwidget

import com.elmedor.pigeon.RouteTests
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmedor.common.network.cookie.CookieStore2
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.R
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.module.appwidget.helper.AgendaWidgetRefresher
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home-screen widget shows the signed-in user's coming agendas and reloads on its refresh broadcast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class UpcomingAgendaWidgetTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Drops cookies kept from earlier tests, so the first render happens with no stored
        // session.
        CookieStore2.store.removeAll()
    }

    /**
     * Reads each row's nameTv in container order, so the result compares in display order.
     */
    private fun names(view: View): List<String> {
        val container = view.findViewById<ViewGroup>(R.id.agendaContainer)
        return (0 until container.childCount).map { container.getChildAt(it).findViewById<TextView>(R.id.nameTv).text.toString() }
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 50 ms so posted work runs. On
     * timeout it returns quietly and the assertion that follows reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aSignedOutUserSeesNoAgendaAndTheRefreshBroadcastLoadsTheirGradesAgendas() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = manager.createWidget(UpcomingAgendaWidget::class.java, R.layout.pigeon_upcoming_agenda_widget)
        waitFor { manager.getViewFor(widgetId).findViewById<View>(R.id.noAgendaTv).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, manager.getViewFor(widgetId).findViewById<View>(R.id.noAgendaTv).visibility)

        // Until the user module's service is in the build, the signed-in user is told to the widget by hand.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getGradeValue() = 7
        })
        runBlocking {
            LoginRepo().sendSmsCode("9000000001", OtpWay.SMS)
            LoginRepo().loginWithOtp("9000000001", BackendStandIn.lastOneTimeCode())
        }
        AgendaWidgetRefresher.refresh(app)
        waitFor { names(manager.getViewFor(widgetId)).isNotEmpty() }

        // After the refresh, the rows must hold exactly these two names in this order, and the
        // empty message must be gone.
        assertEquals(listOf("Algebra 4", "Open class: Geometry"), names(manager.getViewFor(widgetId)))
        assertEquals(View.GONE, manager.getViewFor(widgetId).findViewById<View>(R.id.noAgendaTv).visibility)
    }
}
