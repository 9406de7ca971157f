/*
 * Opens the teacher page as the app does. TeacherUris builds the uri, UriRouterRegistry routes it
 * to an ActivityStarter that only captures the intent, and Robolectric builds ReusingActivity from
 * that intent. Page data arrives from BackendStandIn asynchronously, so each check waits through
 * RouteTests.waitFor on the views or on the backend's request log.
 */
package com.elmedor.pigeon.module.teacher

import com.elmedor.pigeon.RouteTests.waitFor
import android.content.Intent
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.teacher.TeacherUris
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The teacher page, opened by the uri the app builds for it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class TeacherDetailTest {

    /**
     * Starts the backend on every call, including the second call within one test.
     */
    private fun open(teacherId: Int): TeacherOverviewFragment {
        BackendStandIn.start()
        var opened: Intent? = null
        // route must return true, and its starter records the intent instead of launching it; if
        // the starter is never called, opened stays null.
        assertTrue(UriRouterRegistry.route(ActivityStarter { intent, _ -> opened = intent }, TeacherUris.buildDetailUri(teacherId), null))
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        return activity.hostedFragment as TeacherOverviewFragment
    }


    @Test
    fun aTeacherShowsIntroductionAndRatingsTabsAndAMentorHisHeaderAndIntroduction() {
        val teacher = open(7)
        val tabs = teacher.binding.tabLayout
        // Teacher 7 shows two tabs once loaded; the ratings tab title carries the count, 3.
        waitFor("the tabs") { tabs.tabCount == 2 }
        assertEquals(listOf("Introduction", "Ratings(3)"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        // The log must hold a ratings request for teacher 7 with a query following the path.
        waitFor("the teacher's ratings") { BackendStandIn.requests().any { it.contains("/comments/teacher/7?") } }

        val mentor = open(8)
        // For mentor 8, the tab layout goes GONE once the header has loaded.
        waitFor("the mentor's header") { mentor.binding.tabLayout.visibility == android.view.View.GONE }
        val name = mentor.requireView().findViewById<android.widget.TextView>(com.bramenia.tutor.module.teacher.R.id.nickNameView)
        assertEquals("Mr. Ravi", name.text.toString())
        // the pager shows the mentor's one tab, the introduction line by line
        val lines = { ArrayList<android.view.View>().also { mentor.binding.viewPager.findViewsWithText(it, "Ask me about homework", android.view.View.FIND_VIEWS_WITH_TEXT) } }
        // The lambda searches the pager's view tree again on each poll, because the introduction
        // lines appear later.
        waitFor("the mentor's introduction") { lines().isNotEmpty() }
        // The pager stays visible even though the tabs are hidden.
        assertEquals(android.view.View.VISIBLE, mentor.binding.viewPager.visibility)
    }
}
