/*
 * Routes "lessonHome/detail" for lesson 501 through UriRouterRegistry with a user service
 * reporting a signed-in user, captures the intent and runs it in ReusingActivity. After polling
 * until the title is filled, it checks the header, the request to the lesson-home endpoint and the
 * entries row. It then clicks the study progress entry and checks that some activity starts.
 */
package com.elmedor.pigeon.module.lessonhome

import com.elmedor.pigeon.RouteTests
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The lesson home route opens LessonHomeFragment, which shows the lesson from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class LessonHomeRouteTest {

    @Test
    fun theRouteOpensTheLessonHomePageWithTheLesson() {
        BackendStandIn.start()
        // The route asks for a signed-in user.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        var opened: Intent? = null
        // The starter records the intent rather than starting it, so Robolectric can build the
        // page from it.
        val starter = ActivityStarter { intent, _ -> opened = intent }
        assertTrue(UriRouterRegistry.route(starter, Uri.parse("native://pigeon/lessonHome/detail?lessonId=501"), null))
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val fragment = activity.hostedFragment as LessonHomeFragment
        val title = fragment.requireView().findViewById<TextView>(R.id.titleView)
        // Polls up to 200 rounds; each drains the main looper and sleeps 20 ms while the title is
        // still empty.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title.text.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        assertEquals("Algebra, Grade 7", title.text.toString())
        assertEquals("Ms. Rao", fragment.requireView().findViewById<TextView>(R.id.teacherNicknameView).text.toString())
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-gateway/android/lesson-home/lessons/501") })
        // The entries row: materials, study progress (no report yet) and the lesson's class space.
        val entries = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.accessoriesView)
        // mapNotNull drops entries that have no view with the title id, instead of failing on
        // them.
        val titles = (0 until entries.childCount).mapNotNull { entries.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
        assertEquals(listOf("Materials", "Study progress", "Class space"), titles)
        // Study progress is a Flutter page: its route opens the Flutter host.
        (0 until entries.childCount).map { entries.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Study progress" }.performClick()
        // Only that some activity starts is checked, not which one.
        assertTrue(shadowOf(activity).nextStartedActivity != null)
    }
}
