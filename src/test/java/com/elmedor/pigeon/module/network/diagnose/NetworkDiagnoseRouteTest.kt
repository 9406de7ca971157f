package com.elmedor.pigeon.module.network.diagnose

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.netdiagno.NetDiagnoseSource
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.network.diagnose.support.NetworkDiagnoseRouteProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The diagnosis route opens its page, which checks the domains that the backend stand-in names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class NetworkDiagnoseRouteTest {

    @Test
    fun theRouteDiagnosesTheBackendsDomains() {
        BackendStandIn.start()
        Mediator.register(NetDiagnoseSource::class.java, NetworkDiagnoseRouteProvider())
        var opened: Intent? = null
        // Records the intent instead of launching it, so the test builds the activity itself.
        val starter = ActivityStarter { intent, _ -> opened = intent }
        // route returns true only if a handler took the URI; if none did, opened stays null.
        assertTrue(UriRouterRegistry.route(starter, Uri.parse("native://pigeon/network/diagnose"), null))
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val fragment = activity.hostedFragment as NetworkDiagnoseFragment
        // The log text view is looked up once here and read after the polling ends.
        val result = fragment.requireView().findViewById<TextView>(DiagnoseResourceIds.logTextView)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // An enabled copy-result button is taken as the sign that the diagnosis has produced a
            // result.
            if (fragment.requireView().findViewById<TextView>(DiagnoseResourceIds.copyResultButton).isEnabled) return@repeat
            Thread.sleep(20)
        }
        val text = result.text.toString()
        // The log is used as the assertion message, so a failure shows what the diagnosis printed.
        assertTrue(text, text.contains("tutor-network-test-online.app-one.example") && text.contains("HTTP 200"))
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-lesson-gateway/android/network-diagnose/servers") })
    }
}
