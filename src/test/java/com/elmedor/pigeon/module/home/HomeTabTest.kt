/*
 * Drives the home tab's page in Robolectric against BackendStandIn and checks what it renders and
 * where its clicks lead. openHomeTab restarts the backend, signs in through LoginRepo, and
 * registers a user service that reports a paid user with a fixed grade. It then hosts the home
 * page in ReusingActivity and broadcasts the tab change, after which the tests poll the main
 * looper until the asynchronous loads land. The signed-out test instead logs out and answers the
 * grade dialog, and the live-zone test binds LiveZoneInfo parsed from JSON straight into
 * HomeLessonsLiveZoneView. findText and hasText search a RecyclerView's laid-out rows depth-first
 * for an exact text.
 */
package com.elmedor.pigeon.module.home

import com.elmedor.pigeon.RouteTests
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.android.mediator.live.DefaultLiveService
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.common.network.cookie.CookieStore2
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.HomeTabs
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.model.user.UserPaidType
import com.elmedor.pigeon.module.home.model.LiveZoneInfo
import com.elmedor.pigeon.module.lessonoverview.overview.LessonOverviewFragment
import com.elmedor.pigeon.module.home.ui.livezone.HomeLessonsLiveZoneView
import com.elmedor.pigeon.module.home.ui.livezone.episode.HomeLiveZoneLiveNowLayer
import com.elmedor.pigeon.module.home.ui.livezone.episode.HomeLiveZoneUpcomingLayer
import com.elmedor.pigeon.module.home.ui.livezone.jam.HomeLiveZoneJamLayer
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.elmedor.pigeon.infra.gradeselect.GradeSelectDialog
import com.elmedor.pigeon.module.base.user.helper.UserManager

/** The home tab's page, as the home screen's tabs give it, shows the grade's lessons, live zone and message box. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class HomeTabTest {

    @Test
    fun showsTheGradesLessonsLiveZoneBannerAndFloatAndOpensALesson() {
        // Grade 7 makes the page ask for the homepage with grade=7, which the request assertion
        // further down checks.
        val fragment = openHomeTab(7)
        val view = fragment.requireView()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val messageCount = view.findViewById<TextView>(R.id.countText)
        // Polls for up to ten seconds until the lesson row, the message count and the floating
        // view are all shown; data arrives off the main thread, so each pass sleeps, then drains
        // the main looper, then lays the list out again.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline &&
            (findText(recyclerView, "Geometry Bridge, Grade 7") == null || messageCount.visibility != View.VISIBLE ||
                view.findViewById<View>(R.id.floatView).visibility != View.VISIBLE)
        ) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            // Without a measure and layout pass a RecyclerView attaches no row views, and findText
            // only walks attached children; the 4000-pixel height leaves room for several rows.
            recyclerView.measure(0, 0)
            recyclerView.layout(0, 0, 1080, 4000)
        }

        // The grade text comes from the Grade built in openHomeTab, whose name is "Grade "
        // followed by the id.
        assertEquals("Grade 7", view.findViewById<TextView>(R.id.pressableText).text.toString())
        assertEquals("Algebra 3", view.findViewById<TextView>(R.id.sessionNameView).text.toString())
        // The coming (not yet live) episode shows the live zone's upcoming card, booked for a paid lesson.
        val card = view.findViewById<android.view.ViewGroup>(R.id.liveZoneCardView).getChildAt(0)
        assertTrue(card is HomeLiveZoneUpcomingLayer)
        assertEquals("My Long-term course", card.findViewById<TextView>(R.id.courseTypeView).text.toString())
        assertEquals("4", messageCount.text.toString())
        // The lesson card opens the lesson page on its route.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Clearing the queue makes nextStartedActivity below return the lesson card's intent
        // rather than one started while the page loaded.
        app.clearNextStartedActivities()
        findText(recyclerView, "Algebra, Grade 7")!!.performClick()
        // SingleFragmentActivityHelper packs the target fragment's class name and its arguments
        // into this bundle extra; both are read back to check where the card leads.
        val page = app.nextStartedActivity.getBundleExtra("SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM")!!
        assertEquals(LessonOverviewFragment::class.java.name, page.getString("fragment_name"))
        assertEquals(501, page.getBundle("fragment_argu")!!.getInt(LessonOverviewFragment.ARG_LESSON_ID))
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-lesson-gateway/android/homepage?grade=7") })
        // The grade's banner opens its link; its floating window shows.
        recyclerView.findViewById<View>(R.id.bannerView).performClick()
        // This takes the next intent after the lesson card's, so it is the one the banner click
        // started.
        val lesson = app.nextStartedActivity
        assertEquals(502, lesson.getBundleExtra("SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM")!!
            .getBundle("fragment_argu")!!.getInt(LessonOverviewFragment.ARG_LESSON_ID))
        // Running the banner's intent as a real activity checks that it builds a working lesson
        // page, which is polled until the lesson's title text appears anywhere in its window.
        val lessonPage = Robolectric.buildActivity(ReusingActivity::class.java, lesson).setup().get()
        RouteTests.waitFor("lesson 502's page") {
            ArrayList<View>().also { lessonPage.window.decorView.findViewsWithText(it, "Geometry Bridge, Grade 7", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
    }

    @Test
    fun aGradePickedSignedOutListsThatGradesLessons() {
        // Starting the backend and logging out leaves no grade known, so the page must ask for one
        // before it loads lessons.
        BackendStandIn.start()
        UserManager.logout()
        // The registration is guarded because the Mediator registry can outlive a single test and
        // may already hold a LiveService.
        if (!Mediator.isRegistered(LiveService::class.java)) Mediator.register(LiveService::class.java, DefaultLiveService())
        // Built like openHomeTab's intent, but with no sign-in, no user service override and no
        // tab broadcast.
        val intent = SingleFragmentActivityHelper.createBuilder(RuntimeEnvironment.getApplication(), ReusingActivity::class.java)
            .setFragment(HomeTabs.pageClass(HomeTab.HOME)!!, null)
            .build()
        val view = (Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get().hostedFragment as HomeFragment).requireView()
        // no grade yet: the home asks for one; grade 7 is picked
        RouteTests.waitFor("the grade dialog") { ShadowDialog.getLatestDialog() is GradeSelectDialog }
        // Each grade option view carries its Grade as its tag; the option whose id is 7 is
        // clicked.
        val options = (ShadowDialog.getLatestDialog() as GradeSelectDialog).binding.gradeOptionsView
        (0 until options.childCount).map { options.getChildAt(it) }.first { (it.tag as Grade).id == 7 }.performClick()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        RouteTests.waitFor("grade 7's lessons") {
            recyclerView.measure(0, 0)
            recyclerView.layout(0, 0, 1080, 4000)
            findText(recyclerView, "Algebra, Grade 7") != null
        }
        // The pick is stored on the default user, and the page then asks for grade 7's homepage.
        assertEquals(7, UserManager.getDefaultUser().grade!!.id)
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-lesson-gateway/android/homepage?grade=7") })
    }

    /** The live zone picks its card by the agenda: a live episode, a coming one, or a jam (test). */
    @Test
    fun liveZoneShowsTheCardOfItsAgenda() {
        if (!Mediator.isRegistered(LiveService::class.java)) Mediator.register(LiveService::class.java, DefaultLiveService())
        // The view sits on a bare FragmentActivity, so no page or backend is involved; each show
        // call rebinds this same view, replacing its card.
        val zone = HomeLessonsLiveZoneView(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get())
        fun show(agenda: String): View {
            // Only comingAgenda varies between calls; lesson 501 and the openLive course type stay
            // fixed.
            val info = "{\"userType\":\"student\",\"liveLesson\":{\"lessonId\":501,\"courseType\":\"openLive\",\"comingAgenda\":$agenda}}"
            zone.bind(Gson().fromJson(info, LiveZoneInfo::class.java), "Live")
            return zone.findViewById<android.view.ViewGroup>(R.id.liveZoneCardView).getChildAt(0)
        }
        // An episode in phase roomOpened gives the live-now card.
        assertTrue(show("{\"id\":1,\"name\":\"Live one\",\"type\":\"episode\",\"phase\":\"roomOpened\",\"jamDuration\":0}") is HomeLiveZoneLiveNowLayer)
        // A new episode starting 3,600,000 ms (one hour) from now gives the upcoming card, whose
        // action reads Book and whose countdown is visible.
        val upcoming = show("{\"id\":2,\"name\":\"Coming one\",\"type\":\"episode\",\"phase\":\"new\",\"startTime\":${System.currentTimeMillis() + 3_600_000},\"jamDuration\":0}")
        assertTrue(upcoming is HomeLiveZoneUpcomingLayer)
        assertEquals("Book", upcoming.findViewById<TextView>(R.id.opView).text.toString())
        assertEquals(View.VISIBLE, upcoming.findViewById<View>(R.id.countdownView).visibility)
        // A jam in phase jamOnGoing with jamDuration 1,800,000 ms (thirty minutes) gives the jam
        // card.
        val jam = show("{\"id\":3,\"name\":\"Unit test\",\"type\":\"jam\",\"phase\":\"jamOnGoing\",\"jamDuration\":1800000}")
        assertTrue(jam is HomeLiveZoneJamLayer)
        assertEquals("Testing", jam.findViewById<TextView>(R.id.descView).text.toString())
        // An ended episode hides the whole zone instead of showing a card.
        show("{\"id\":4,\"type\":\"episode\",\"phase\":\"ended\",\"jamDuration\":0}")
        assertEquals(View.GONE, zone.visibility)
    }

    /** The list row that shows [text]. */
    private fun findText(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, text) }

    /**
     * True when the view is a TextView with exactly this text, or a ViewGroup with any such
     * descendant; other views never match, and partial text does not count.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}

/** Signs the stand-in's user in with [gradeId] as the grade and opens the home tab's page as the home screen's tabs give it. */
internal fun openHomeTab(gradeId: Int): HomeFragment {
    BackendStandIn.stop() // fresh data: other tests read the same user's messages
    BackendStandIn.start()
    // Clearing the cookies drops any session left by an earlier test, so the login below starts a
    // new one.
    CookieStore2.store.removeAll()
    if (!Mediator.isRegistered(LiveService::class.java)) Mediator.register(LiveService::class.java, DefaultLiveService())
    // runBlocking waits for both suspend calls; the login uses the one-time code the backend
    // issued for the SMS just sent, so the calls must run in this order.
    runBlocking {
        LoginRepo().sendSmsCode("9000000001", OtpWay.SMS)
        LoginRepo().loginWithOtp("9000000001", BackendStandIn.lastOneTimeCode())
    }
    val grade = Gson().fromJson("{\"id\":$gradeId,\"name\":\"Grade $gradeId\"}", Grade::class.java)
    // Delegates to UserServiceDefault and overrides only login state, grade, paid type and user
    // id, so the page sees a signed-in paid user of the asked grade whatever the stored user
    // holds.
    RouteTests.registerUserService(object : UserService by UserServiceDefault() {
        override fun isLoggedIn() = true
        override fun getGrade() = grade
        override fun getPaidType() = UserPaidType.PAID
        override fun getUserId() = "1001"
    })
    // HomeTabs maps the HOME tab to the page class the home screen hosts; the !! fails the test
    // when no class is mapped.
    val page = HomeTabs.pageClass(HomeTab.HOME)!!
    val intent = SingleFragmentActivityHelper.createBuilder(RuntimeEnvironment.getApplication(), ReusingActivity::class.java)
        .setFragment(page, null)
        .build()
    val activity = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get()
    // The cast fails here if the HOME tab maps to a page other than HomeFragment.
    val fragment = activity.hostedFragment as HomeFragment
    // The home screen's tab bar tells its pages which tab is current.
    BroadcastHelper.sendBroadcast(Intent("home_tab_changed").putExtra("tabName", HomeTab.HOME.value))
    return fragment
}
