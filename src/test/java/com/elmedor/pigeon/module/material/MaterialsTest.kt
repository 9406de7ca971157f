package com.elmedor.pigeon.module.material

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.R
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.module.lessonhome.LessonHomeFragment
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The lesson home's Materials entry lists the lesson's folders from the backend stand-in; a folder
 * lists its files; a file downloads and opens, a video plays to its end. An episode's Materials row
 * lists that episode's files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class MaterialsTest {

    @Test
    fun theLessonsMaterialsOpenFromTheLessonHome() {
        val home = open("native://pigeon/lessonHome/detail?lessonId=501")
        // The lesson home's entries are plain child views, each with an R.id.title text; the
        // Materials entry is picked by its title text.
        val entries = (home.hostedFragment as LessonHomeFragment).requireView().findViewById<ViewGroup>(R.id.accessoriesView)
        RouteTests.waitFor("the lesson's entries") { entries.childCount > 0 }
        (0 until entries.childCount).map { entries.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Materials" }.performClick()

        // Builds the folder page from the intent the Materials click started and waits until
        // exactly three folder rows are laid out.
        val folders = open(home, 3)
        assertEquals(listOf("E-module", "1.Expressions", "2.Equations"), folders.map { text(it, R.id.materialTitle) })
        // The second folder, "1.Expressions", reports its file count in the row's description.
        assertEquals("2 files in total", text(folders[1], R.id.materialDesc))
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-gateway/android/materials/lessons/501") })

        folders[1].performClick()
        // A row's context is the activity that hosts the list. That activity is where the row's
        // click records its started intent, so it is the source for the next open.
        val folderActivity = folders[1].context as ReusingActivity
        val files = open(folderActivity, 2)
        assertEquals(listOf("expressions-notes.pdf", "expressions-recap.mp4"), files.map { text(it, R.id.materialTitle) })

        // The notes download, then open in the app that views PDFs.
        val listActivity = files[0].context as ReusingActivity
        files[0].performClick()
        RouteTests.waitFor("the downloaded notes to open") { shadowOf(listActivity).peekNextStartedActivity() != null }
        val view = shadowOf(listActivity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-gateway/android/material-files/9001/expressions-notes.pdf") })

        // The recap plays full screen until it ends.
        val url = "https://www.app-one.example/pigeon-live-gateway/android/material-files/9001/expressions-recap.mp4"
        // Registers the URL with ShadowMediaPlayer, with a 1000 ms duration and no preparation
        // delay. Without this the shadow player has no media to prepare, and the recap would never
        // reach its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        files[1].performClick()
        // The player is a dialog shown synchronously by the click, so it is already the newest
        // dialog here.
        val player = ShadowDialog.getLatestDialog()
        assertTrue(player.isShowing)
        RouteTests.waitFor("the recap to end") { !player.isShowing }
        assertFalse(player.isShowing)
    }

    @Test
    fun theEpisodesMaterialsRowListsItsFilesAndOneOpens() {
        val episode = open("native://pigeon/episode/detail?lessonId=501&episodeId=9003")
        val row = episode.findViewById<View>(R.id.materialSettingItemView)
        // The row only gets its click listener once the episode has loaded, so the listener is the
        // signal that it is ready.
        RouteTests.waitFor("the episode") { row.hasOnClickListeners() }
        row.performClick()
        RouteTests.waitFor("the materials") { shadowOf(episode).peekNextStartedActivity() != null }
        // The episode row opens the file list directly, with no folder level, so two file rows are
        // expected.
        val files = open(episode, 2)
        assertEquals(listOf("algebra-3-slides.pdf", "algebra-3-recap.mp4"), files.map { text(it, R.id.materialTitle) })
        val listActivity = files[0].context as ReusingActivity
        files[0].performClick()
        RouteTests.waitFor("the downloaded slides to open") { shadowOf(listActivity).peekNextStartedActivity() != null }
        assertEquals("application/pdf", shadowOf(listActivity).nextStartedActivity.type)
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-gateway/android/material-files/9003/algebra-3-slides.pdf") })
    }

    /** Opens [uri] for a signed-in user against the backend stand-in. */
    private fun open(uri: String): ReusingActivity {
        BackendStandIn.start()
        RouteTests.forgetFileRoots()
        // Delegates everything to UserServiceDefault and only reports the user as logged in.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        return Robolectric.buildActivity(ReusingActivity::class.java, RouteTests.route(uri)).setup().get()
    }

    /** Builds the page that [from] started and waits for its list's [count] rows. */
    private fun open(from: ReusingActivity, count: Int): List<View> {
        // nextStartedActivity consumes the intent, so calling this twice on the same page needs
        // two starts in between.
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = activity.hostedFragment!!.requireView().findViewById<RecyclerView>(com.bramenia.tutor.module.material.R.id.recyclerView)
        RouteTests.waitFor("$count rows") {
            // RecyclerView only creates its child rows during layout, so the list is measured and
            // laid out on every poll. measure(0, 0) passes UNSPECIFIED specs, and the layout uses
            // a fixed 1080 by 1920 box.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).count { list.getChildAt(it).findViewById<View>(R.id.materialTitle) != null } == count
        }
        // Rows without a materialTitle view, such as other kinds of list items, are left out of
        // both the count and the result.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.materialTitle) != null }
    }

    /**
     * Fails with a NullPointerException if the row has no view with this id.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
}
