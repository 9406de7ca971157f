/*
 * Routes to lesson 501's home page with a user service that reports a signed-in user, then reads
 * the agenda tabs by walking their views for title texts. The two tab pages are child
 * LessonHomeAgendasFragments told apart by their lesson_home_tab_type argument. The second tab's
 * fragment is looked up only after the pager moves to it, and each tab is polled until its titles
 * appear. A card's homework button is clicked and the started intent is checked for its link.
 */
package com.elmedor.pigeon.module.lessonhome

import com.elmedor.pigeon.RouteTests
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.R
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.lessonhome.agendas.LessonHomeAgendasFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The lesson home page shows the lesson's agendas from the backend stand-in as cards, upcoming and
 * finished one tab each; a card's button opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class, qualifiers = "w400dp-h2000dp")
class LessonHomeAgendasTest {

    /**
     * Collects, depth-first in child order, the text of each TextView with the given id under
     * root, root included; other views add nothing, so an empty list means no such text is shown.
     */
    private fun texts(root: View, id: Int): List<String> = when {
        root.id == id && root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun theLessonHomeShowsItsAgendaCards() {
        BackendStandIn.start()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        var opened: Intent? = null
        val starter = ActivityStarter { intent, _ -> opened = intent }
        assertTrue(UriRouterRegistry.route(starter, Uri.parse("native://pigeon/lessonHome/detail?lessonId=501"), null))
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val home = activity.hostedFragment as LessonHomeFragment
        // tab(0) looks for the fragment tagged "Upcoming" and tab(1) for "Finished"; either is
        // null until it exists.
        val tab = { index: Int ->
            home.childFragmentManager.fragments.filterIsInstance<LessonHomeAgendasFragment>()
                .firstOrNull { it.arguments?.getString("lesson_home_tab_type") == listOf("Upcoming", "Finished")[index] }
        }
        // True only once the tab's view exists and shows at least one title.
        RouteTests.waitFor("the list") { tab(0)?.view?.let { texts(it, R.id.titleTv).isNotEmpty() } == true }
        val upcoming = tab(0)!!.requireView()
        assertEquals(listOf("Weekly homework, week 3", "Lesson 3: Linear equations", "Unit test 2"), texts(upcoming, R.id.titleTv))
        // The upcoming tab loads lesson 501's agendas with agendaListType=scheduleList.
        assertTrue(BackendStandIn.requests().any { it.contains("/lessons/501/agendas?agendaListType=scheduleList") })

        // The weekly homework's button opens its homework page.
        val homeworkButton = (upcoming as ViewGroup).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { texts(it, R.id.titleTv) == listOf("Weekly homework, week 3") }
        }.findViewById<View>(R.id.homeworkBtn)
        assertEquals(View.VISIBLE, homeworkButton.visibility)
        homeworkButton.performClick()
        val web = shadowOf(activity).nextStartedActivity
        // The link is searched in the extras' string form, so the check passes wherever in the
        // bundle the URL sits.
        assertTrue(web.extras.toString().contains("https://www.example/homework/week3"))

        // The finished tab: the finished episodes and the exam, under their day titles.
        home.requireView().findViewById<ViewPager>(R.id.agendasPager).currentItem = 1
        RouteTests.waitFor("the list") { tab(1)?.view?.let { texts(it, R.id.titleTv).isNotEmpty() } == true }
        assertEquals(listOf("Lesson 1: Expressions", "Lesson 2: Equations", "Unit test 1"), texts(tab(1)!!.requireView(), R.id.titleTv))
        // Three day-title views appear among the finished items.
        assertEquals(3, texts(tab(1)!!.requireView(), R.id.dayTitleTv).size)
    }
}
