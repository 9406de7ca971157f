package com.elmedor.pigeon.module.mycourse

import com.elmedor.pigeon.RouteTests
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.common.network.cookie.CookieStore2
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.HomeTabs
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.module.mycourse.home.MyStudyFragment
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyTab
import com.elmedor.pigeon.module.mycourse.home.ui.MyStudyTabLayout
import com.elmedor.pigeon.module.mycourse.home.agendas.MyStudyAgendasFragment
import com.elmedor.pigeon.module.mycourse.home.agendas.ui.CourseScheduleEntranceView
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.pigeon.module.mycourse.home.courses.MyAllCoursesFragment
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home screen's "my courses" tab lists the user's unfinished courses as tabs, and all courses on the last one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class MyStudyTabTest {

    /**
     * Runs up to 300 rounds. Each round drains the main looper, measures and lays out the root at
     * exactly 1080 by 2000, checks, and sleeps 20 ms, so the wait gives up after roughly 6 seconds
     * plus work time, with an AssertionError naming what was awaited.
     */
    private fun waitFor(what: String, root: View, check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2000)
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Collects text depth-first in child order. Only each TextView's own visibility is checked, so
     * a visible TextView inside a hidden parent is still included; empty texts are skipped.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsTheUnfinishedCoursesAsTabsAndAllCoursesOnTheLast() {
        BackendStandIn.start()
        // Cookies are cleared first, so the OTP login starts without any session left from an
        // earlier test.
        CookieStore2.store.removeAll()
        runBlocking {
            LoginRepo().sendSmsCode("9000000001", OtpWay.SMS)
            LoginRepo().loginWithOtp("9000000001", BackendStandIn.lastOneTimeCode())
        }
        val grade7 = Gson().fromJson("{\"id\":7,\"name\":\"Grade 7\"}", Grade::class.java)
        // Apart from login state and grade 7, every call goes to UserServiceDefault.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getGrade() = grade7
            override fun getGradeValue() = 7
        })
        // Hosts the same page class the home screen uses for the MY_COURSE tab; `!!` fails if no
        // page is mapped for that tab.
        val intent = SingleFragmentActivityHelper.createBuilder(RuntimeEnvironment.getApplication(), ReusingActivity::class.java)
            .setFragment(HomeTabs.pageClass(HomeTab.MY_COURSE)!!, null)
            .build()
        val controller = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup()
        val page = controller.get().hostedFragment as MyStudyFragment
        val binding = page.getBinding()
        // Three tabs are expected here: one for each of the two unfinished courses, plus the
        // all-courses tab.
        waitFor("the course tabs", binding.root) { page.tabs.size == 3 }
        assertEquals(listOf("Algebra, Grade 7", "Geometry Bridge, Grade 7"), page.tabs.take(2).map { it.title })
        // The tab layout's texts also include an "All" label, which is dropped, and repeated texts
        // are merged by distinct before comparing.
        assertEquals(listOf("Algebra, Grade 7", "Geometry Bridge, Grade 7", "All courses"),
            texts(binding.tabLayout).filterNot { it == "All" }.distinct())
        // The first course's page comes first; its open room's courseware is preloaded before class.
        assertEquals(0, binding.viewPager.currentItem)
        // Only the preload request is awaited; its query and response are not checked.
        waitFor("the preload", binding.root) { BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-inroom-gateway/android/keynotes/preload-resources") } }

        // The last tab shows every course of the user, unfinished ones first.
        ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        // The pager switches synchronously on the click, before any looper idle.
        assertEquals(2, binding.viewPager.currentItem)
        waitFor("the all-courses list", binding.root) {
            val list = page.childFragmentManager.fragments.filterIsInstance<MyAllCoursesFragment>().firstOrNull()?.view
            list != null && texts(list).containsAll(listOf("Algebra, Grade 7", "Geometry Bridge, Grade 7"))
        }
        // The all-courses list is expected to come from the unfinished-courses endpoint.
        assertNotNull(BackendStandIn.requests().firstOrNull { it.startsWith("GET /pigeon-live-gateway/android/my-study/unfinished/courses") })

        // The first course's page lists its coming and finished classes.
        ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        waitFor("the course's classes", binding.root) {
            // Agenda pages are told apart by lesson id, and 501 is the first course's page.
            val agendas = page.childFragmentManager.fragments.filterIsInstance<MyStudyAgendasFragment>().firstOrNull { it.getLessonId() == 501 }?.view
            agendas != null && texts(agendas).containsAll(listOf("Lesson 4: Inequalities", "Lesson 3: Linear graphs"))
        }
        // Its rows: the unfinished homework count, the groups' titles and the full schedule's entrance, which opens the course's home.
        val agendas = page.childFragmentManager.fragments.filterIsInstance<MyStudyAgendasFragment>().first { it.getLessonId() == 501 }.requireView()
        // The texts are filtered down to the known labels and lesson titles, so other texts on the
        // page do not matter while the order of the kept ones is asserted.
        assertEquals(listOf("1 unfinished homework", "Upcoming", "Lesson 4: Inequalities", "Finished", "Lesson 3: Linear graphs", "Full schedule"),
            texts(agendas).filter { it in listOf("1 unfinished homework", "Upcoming", "Finished", "Full schedule") || it.startsWith("Lesson ") })
        val list = agendas.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CourseScheduleEntranceView>().single().binding.button.performClick()
        // Both intents are compared through toUri(0), so their action, data and extras must match
        // as a URI string rather than by object identity.
        assertEquals(RouteTests.route("native://pigeon/lessonHome/detail?lessonId=501&launchFrom=myStudy").toUri(0),
            shadowOf(controller.get()).nextStartedActivity.toUri(0))
        // the pages' broadcast receivers go with the screen
        controller.pause().stop().destroy()
    }

    @Test
    fun aTappedTabRedrawsItsIndicatorWhenAllTabsFit() {
        // A bare Activity hosts the tab layout alone, without the my-courses page.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val tabs = MyStudyTabLayout(activity)
        tabs.setTabs(arrayListOf(MyStudyTab("A"), MyStudyTab("B")))
        activity.setContentView(tabs)
        shadowOf(Looper.getMainLooper()).idle()
        // Clears the invalidation flag from the first layout, so only an invalidation after the
        // tap can make the assertion pass.
        shadowOf(tabs).clearWasInvalidated()
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        // Moves the main looper 100 ms ahead, so any redraw that was posted or animated after the
        // tap has run by the time of the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(shadowOf(tabs).wasInvalidated())
    }
}
