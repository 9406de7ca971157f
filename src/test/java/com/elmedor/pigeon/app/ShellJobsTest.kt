package com.elmedor.pigeon.app

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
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
}
