package com.elmedor.pigeon.module.genie

import com.elmedor.pigeon.RouteTests
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The genie tab's route opens the story screen, which pages the stories from the backend stand-in; share opens the
 * share sheet, Next sends the next round's story, which joins the pager; back stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class GenieScreenTest {

    @Test
    fun theTabRouteOpensTheStoriesFromTheBackend() {
        // Android starts the manifest's providers (WorkManager, which the screen's speech model download uses) with the app
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.elmedor.pigeon.androidx-startup")
        BackendStandIn.start()
        // animations off, as on a test device: the looping loading animation then rests on its last frame
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        var opened: Intent? = null
        val starter = ActivityStarter { intent, _ -> opened = intent }
        assertTrue(UriRouterRegistry.route(starter, Uri.parse("native://pigeon/genie"), null))
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val fragment = activity.hostedFragment as GenieFragment
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.getPagerAdapter().count > 0) return@repeat
            Thread.sleep(20)
        }
        assertTrue(fragment.getPagerAdapter().count > 0)
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-genie/android/chat/messages") })

        fragment.getBinding().shareBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        ShadowDialog.getLatestDialog().dismiss()

        val pages = fragment.getPagerAdapter().count
        fragment.getBinding().nextBtn.performClick()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.getPagerAdapter().count > pages) return@repeat
            Thread.sleep(20)
        }
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-genie/android/chat/message/send") })
        assertEquals(pages + 1, fragment.getPagerAdapter().count)

        // Back right after Next: the presenter stops, so the next story is never asked for.
        val asked = BackendStandIn.requests().count { it.startsWith("GET /pigeon-genie/android/chat/next-info") }
        fragment.getBinding().nextBtn.performClick()
        activity.onBackPressed()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(activity.isFinishing)
        assertEquals(asked, BackendStandIn.requests().count { it.startsWith("GET /pigeon-genie/android/chat/next-info") })
    }
}
