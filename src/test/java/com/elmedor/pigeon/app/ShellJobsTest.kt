package com.elmedor.pigeon.app

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.pigeon.activity.HomeActivity
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.app.wrapper.delegate.AppSessionCallback
import com.elmedor.pigeon.module.splash.SplashActivity
import org.robolectric.RuntimeEnvironment
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.VersionCheckTask
import com.elmedor.pigeon.helper.VersionHelper
import com.elmedor.pigeon.infra.api.retrofit.ApiCallback
import com.elmedor.pigeon.infra.router.BaseRouter
import com.elmedor.pigeon.infra.router.InvalidUriRouter
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.serverexception.DialogRouter
import com.elmedor.pigeon.infra.serverexception.ServerExceptionDispatcher
import com.elmedor.pigeon.infra.serverexception.ToastRouter
import com.elmedor.pigeon.model.common.app.VersionInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The app shell's jobs, with the app's own Application (TutorHostApplication). */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @After
    fun tearDown() {
        UriRouterRegistry.customRouters.clear()
    }

    @Test
    fun everyRegisteredRouteResolvesToItsOwnRouterOnBothSchemes() {
        for (router in UriRouterRegistry.routers) {
            if (router is BaseRouter) {
                for (uri in router.uris) {
                    val found = UriRouterRegistry.findRouter(uri)
                    assertFalse("$uri has no route", found is InvalidUriRouter)
                    assertTrue("$uri", found.canHandle(uri))
                }
            }
        }
        UriRouterRegistry.customRouters.add(ToastRouter())
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.setTheme(R.style.tutor_AppTheme)
        assertTrue(UriRouterRegistry.route(activity, Uri.parse("native://pigeon/toast?message=one"), null))
        assertEquals("one", ShadowToast.getTextOfLatestToast())
        assertTrue(UriRouterRegistry.route(activity, Uri.parse("pigeon8015babca6d485a2://pigeon/toast?message=two"), null))
        assertEquals("two", ShadowToast.getTextOfLatestToast())

        val unknown = Uri.parse("native://pigeon/no/such/page")
        assertTrue(UriRouterRegistry.findRouter(unknown) is InvalidUriRouter)
        assertFalse(UriRouterRegistry.route(activity, unknown, null))
    }

    @Test
    fun aServerDrivenDialogShowsAndItsButtonRunsTheServersAction() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).create().get()
        activity.setTheme(R.style.tutor_AppTheme)
        val dispatcher = ServerExceptionDispatcher()
        dispatcher.dialogRouter = DialogRouter(activity, dispatcher, null)
        val action = Uri.encode("native://pigeon/toast?message=Retry later")
        val uri = Uri.parse("native://pigeon/dialog?title=Busy&message=Class%20is%20full&positiveText=OK&positiveAction=$action")

        assertTrue(dispatcher.dispatch(uri))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Busy", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Retry later", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theVersionCheckFetchesTheLatestVersionAndAsksForAFlexibleUpdate() = runBlocking {
        var fetched: VersionInfo? = null
        var failed: TutorApiException? = null
        VersionCheckTask(object : ApiCallback<VersionInfo>() {
            override fun onSuccess(data: VersionInfo) {
                fetched = data
            }

            override fun onError(e: TutorApiException) {
                failed = e
            }
        }).run()
        assertSame(null, failed)
        assertNotNull(fetched)
        assertEquals("9.9.0", fetched!!.current)
        // installed 1.0.0: newer than the minimum, older than the current version
        assertEquals(0, VersionHelper.getUpdateType(fetched!!))
        assertTrue(BackendStandIn.requests().any { it.contains("/app-versions/latest") })
    }

    /** Launches the app as the launcher does and lets the splash screen hand back to home. */
    private fun homeAfterSplash(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val homeIntent = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, homeIntent.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val splash = shadowOf(home).nextStartedActivityForResult
        assertEquals(1001, splash.requestCode)
        assertTrue(home.findViewById<View>(R.id.splashCover).isShown)
        shadowOf(home).receiveResult(splash.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun appStartGoesFromTheSplashToTheHomeScreenWithItsTabs() {
        val home = homeAfterSplash()
        assertFalse(home.findViewById<View>(R.id.splashCover).isShown)
        assertEquals(HomeTab.HOME, home.tabController.currentTab)
        assertTrue(home.findViewById<View>(R.id.tutor_tab_user_center).isShown)
        for (i in 0 until 50) {
            if (BackendStandIn.requests().any { it.contains("/app-versions/latest") }) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(BackendStandIn.requests().any { it.contains("/app-versions/latest") })
    }

    @Test
    fun whileLoggedOutMyCoursesAndGenieTabsOpenTheLoginAndHomeStays() {
        val home = homeAfterSplash()
        val genie = home.findViewById<View>(R.id.tutor_tab_genie)
        assertTrue(genie.findViewById<View>(R.id.tutor_tab_red_point).isShown)

        home.findViewById<View>(R.id.tutor_tab_my_courses).performClick()
        assertEquals(HomeTab.HOME, home.tabController.currentTab)
        assertEquals(AppSessionCallback.REQUEST_LOGIN, shadowOf(home).nextStartedActivityForResult.requestCode)

        genie.performClick()
        assertEquals(AppSessionCallback.REQUEST_LOGIN, shadowOf(home).nextStartedActivityForResult.requestCode)
        assertTrue(PrefStore.getInstance().getBoolean("user_clicked_home_genie_tab", false))
        assertFalse(genie.findViewById<View>(R.id.tutor_tab_red_point).isShown)
    }
}
