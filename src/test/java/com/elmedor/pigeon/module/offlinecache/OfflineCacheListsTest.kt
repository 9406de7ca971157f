/*
 * Drives the downloading list end to end under Robolectric. A signed-in user 43 gets a bound
 * offline-cache service, and isEpisodeSelected writes a meta file for episode 11. The downloading
 * route is resolved to an Intent that starts a ReusingActivity, whose
 * OfflineCacheDownloadingFragment list is laid out by hand and checked for the episode's title. A
 * long press and a tap in the dialog that follows must remove the meta file and show the empty
 * view. The registered user service, the router registry and the controller's delegate are
 * process-wide, and the delegate is cleared at the end.
 */
package com.elmedor.pigeon.module.offlinecache

import com.elmedor.pigeon.RouteTests
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.model.common.episode.Episode
import com.elmedor.pigeon.model.common.teacher.Teacher
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheStore
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController
import com.elmedor.pigeon.module.offlinecache.router.OfflineCacheDownloadingRouter
import com.elmedor.pigeon.module.offlinecache.mvp.OfflineCacheDownloadingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The downloading list shows the kept downloads; a long press deletes one from the service and its storage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class OfflineCacheListsTest {

    @Test
    fun theDownloadingListShowsAndDeletesAKeptDownload() {
        // The user id must match the 43 passed to OfflineCacheStore.getInstance and getMetaFile
        // below, so the file checked is the one written for this user.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getUserId() = "43"
        })
        val service = RouteTests.bindOfflineCacheService()
        OfflineCacheController.controller.isEpisodeSelected(Episode().apply { id = 11; name = "Fractions replay"; teacher = Teacher(nickname = "Ms Rao") })
        val meta = OfflineCacheStore.getInstance(43).getMetaFile(11, 43)
        assertTrue(meta.isFile)

        var opened: Intent? = null
        val router = OfflineCacheDownloadingRouter()
        // The router sits in the shared registry only for this one route call, and finally removes
        // it even when route throws, so later tests never see it.
        UriRouterRegistry.customRouters.add(router)
        try {
            // The ActivityStarter only records the intent instead of starting anything, and the
            // test requires route to return true.
            assertTrue(UriRouterRegistry.route(ActivityStarter { intent, _ -> opened = intent }, Uri.parse("native://pigeon/offlineCache/downloading"), null))
        } finally {
            UriRouterRegistry.customRouters.remove(router)
        }
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val fragment = activity.hostedFragment as OfflineCacheDownloadingFragment
        val list = fragment.requireView().findViewById<RecyclerView>(OfflineCacheViewIds.offline_cache_list)
        // Up to 50 rounds of idling the main looper with a 10 ms sleep each, about half a second
        // in all, let the list's loading post its results before layout.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // An explicit measure and layout at 1080 by 1920 makes the RecyclerView bind its rows, so
        // getChildAt returns views.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The kept download is expected as the second child, not the first.
        val row = list.getChildAt(1)
        assertEquals("Fractions replay", row.findViewById<TextView>(OfflineCacheViewIds.titleView).text.toString())
        row.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(OfflineCacheViewIds.itemView).performClick()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertFalse(meta.exists())
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(OfflineCacheViewIds.offline_cache_empty_view).visibility)
        // Detaching the bound service from the shared controller keeps it from leaking into later
        // tests.
        OfflineCacheController.controller.delegate = null
    }
}
