package com.elmedor.pigeon.module.lessonhome.download

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.R
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.module.lessonhome.LessonHomeFragment
import com.elmedor.pigeon.module.lessonhome.download.ui.OutlineAgendaDownloadItemView
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.pdfrender.ShadowPdfRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * The lesson home's Download opens the lesson's finished agendas by day; a ready replay can be
 * picked, and Download hands the picked episodes back; the lesson home
 * queues them with the download service once their offline products are fetched, and it downloads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class, qualifiers = "w400dp-h2000dp", shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class AgendaDownloadTest {

    /**
     * Flattens a view tree depth first, parent before children. A plain View yields only itself; a
     * ViewGroup yields itself, then each child's subtree in child order. For a group holding A and
     * B, where A holds C, the list is group, A, C, B. The tree is walked afresh on each call, so
     * lambdas that call it see the views as they are at that moment.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theLessonHomeDownloadListsTheReplaysToPick() {
        BackendStandIn.start()
        // Delegates everything to UserServiceDefault except the login state and user id, so the
        // lesson home and the picker run as signed-in user 49.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getUserId() = "49"
        })
        val home = Robolectric.buildActivity(ReusingActivity::class.java, RouteTests.route("native://pigeon/lessonHome/detail?lessonId=501")).setup().get()
        // The Download entry is looked for only inside the fragment's navigation view, so a
        // TextView reading Download elsewhere on the page is never the one clicked.
        val navigation = (home.hostedFragment as LessonHomeFragment).requireView().findViewById<View>(R.id.navigation)
        // The entry's text is there only once the lesson has loaded, so the test waits for it
        // before clicking; first() would throw if it were still missing.
        RouteTests.waitFor("the lesson") { views(navigation).any { (it as? TextView)?.text == "Download" } }
        views(navigation).first { (it as? TextView)?.text == "Download" }.performClick()
        // The captured intent is used twice: to build the picker activity, and later to match the
        // picker's result back to the lesson home.
        val started = shadowOf(home).nextStartedActivityForResult

        val activity = Robolectric.buildActivity(ReusingActivity::class.java, started.intent).setup().get()
        val list = (activity.hostedFragment as AgendaDownloadFragment).requireView()
        // A lambda rather than a list, so each call re-reads the rows after loads and clicks have
        // changed the tree.
        val rows = { views(list).filterIsInstance<OutlineAgendaDownloadItemView>() }
        RouteTests.waitFor("the agendas") { rows().size == 3 }
        // Titles are cut at the first double space, so only the agenda name is compared, whatever
        // the row shows after it.
        assertEquals(listOf("Lesson 1: Expressions", "Lesson 2: Equations", "Unit test 1"),
            rows().map { it.findViewById<TextView>(R.id.title).text.toString().substringBefore("  ") })
        // Only the first agenda shows an empty state; the other two read Replay not ready and, as
        // the clicks below show, cannot be picked.
        assertEquals(listOf("", "Replay not ready", "Replay not ready"), rows().map { it.findViewById<TextView>(R.id.downloadState).text.toString() })
        assertTrue(BackendStandIn.requests().any { it.contains("/lessons/501/agendas?agendaListType=finishList") })

        val download = list.findViewById<View>(R.id.downloadBtn)
        // The button is disabled while nothing is picked, and it stays disabled after a click on
        // an unready row; only picking row 0 enables it.
        assertFalse(download.isEnabled)
        rows()[1].performClick()
        assertFalse(download.isEnabled)
        rows()[0].performClick()
        assertTrue(download.isEnabled)
        // The check box is waited for rather than asserted at once, since its checked state is
        // read separately from the button's enabled state.
        RouteTests.waitFor("the pick shown") { rows()[0].findViewById<CheckBox>(R.id.selectBox).isChecked }

        // on Android Q and later the offline cache writes without the storage permission: none is asked
        download.performClick()
        assertNull(shadowOf(activity).lastRequestedPermission)
        // The picker finishes with RESULT_OK; its result intent is what carries the pick back to
        // the lesson home below.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // the device's storage is mounted with room to spare, and the download service binds
        val app = RuntimeEnvironment.getApplication()
        // The volume root of each external files dir is the part of its path before
        // /Android/data/. Registering stats there with 1000 total, free and available blocks makes
        // each volume look mounted and roomy.
        app.getExternalFilesDirs(null).forEach { ShadowStatFs.registerStats(it.path.substringBefore("/Android/data/"), 1000, 1000, 1000) }
        // Bound before the result is delivered, because the lesson home queues the download while
        // it handles that result.
        RouteTests.bindOfflineCacheService()
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        // getCacheAt returns null until the entry exists, and the safe call counts that as not
        // done yet.
        RouteTests.waitFor("the picked replay's download") { OfflineCacheController.controller.getCacheAt(9001)?.state == OfflineCacheState.COMPLETE }
        assertEquals("Lesson 1: Expressions", OfflineCacheController.controller.getCacheAt(9001)!!.episode.name)
        // the downloaded data's version, which the offline replay reads to find its files
        assertEquals("1", java.io.File(ReplayFileHelper.filePath(9001, "dataVersion")).readText())
        // The relations request shows the offline products were fetched on the way to queueing.
        assertTrue(BackendStandIn.requests().any { it.contains("/episodes/replays/product-episode-relations") })
        // Clears the delegate of the shared OfflineCacheController.controller, so later tests do
        // not find this test's lesson home set on it.
        OfflineCacheController.controller.delegate = null
    }
}
