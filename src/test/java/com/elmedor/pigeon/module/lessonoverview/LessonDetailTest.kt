package com.elmedor.pigeon.module.lessonoverview

import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.RouteTests.waitFor
import android.content.Intent
import android.widget.TextView
import com.bramenia.tutor.module.lessonoverview.R
import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.android.mediator.lessonoverview.LessonOverviewRouter
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.ReusingLandscapeFullscreenActivity
import com.vallenix.tutor.live.LiveAndroid
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.lessonoverview.overview.LessonOverviewFragment
import com.elmedor.pigeon.module.lessonoverview.overview.model.Coupon
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonOverviewActions
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonOverviewBottomBar
import com.elmedor.pigeon.module.lessonoverview.overview.ui.LessonOverviewBottomBarModel
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.module.lessonoverview.opensessions.OpenSessionsFragment
import com.elmedor.pigeon.module.lessonoverview.outline.LessonOutlineFragment
import com.elmedor.pigeon.module.lessonoverview.outline.OpenLiveOutlineFragment
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.module.lessonhome.LessonHomeFragment
import com.elmedor.pigeon.module.teacher.TeacherOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The lesson page, opened by the uri the app builds for a lesson, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class LessonDetailTest {

    /**
     * The route must report it was handled, or the test fails right here. The ActivityStarter
     * lambda stores the intent rather than launching anything, and that intent is then built into
     * a ReusingActivity whose hosted fragment is cast to LessonOverviewFragment.
     */
    private fun open(lessonId: Int): LessonOverviewFragment {
        BackendStandIn.start()
        var opened: Intent? = null
        val uri = LessonOverviewRouter.lessonDetailUri(LessonOverviewRouter.INSTANCE, lessonId, 0, 0L, null, 4)
        assertTrue(UriRouterRegistry.route(ActivityStarter { intent, _ -> opened = intent }, uri, null))
        return Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
            .hostedFragment as LessonOverviewFragment
    }

    @Test
    fun theLessonPageShowsTheLessonItsTeachersAndItsRatings() {
        val page = open(101)
        val holder = page.moduleHolder
        // Only the comment count view is waited for; the title, price and teacher views below are
        // read right after it, with no wait of their own.
        waitFor("the ratings") { holder.findViewById<TextView>(R.id.commentCountView) != null }

        assertEquals("Fractions Made Easy, Grade 6", holder.findViewById<TextView>(R.id.lessonTitleView).text.toString())
        assertEquals("₹ 999", holder.findViewById<TextView>(R.id.priceView).text.toString())
        // the mentor is not one of the master teachers
        assertEquals("Master teachers (2)", holder.findViewById<TextView>(R.id.teacherTitleView).text.toString())
        assertEquals("Ratings (3)", holder.findViewById<TextView>(R.id.commentCountView).text.toString())
        assertEquals("3.7", holder.findViewById<TextView>(R.id.avgRateStatView).text.toString())
        // The match needs a query after the id, so a request for /android/lessons/101 with no
        // query would not count.
        assertTrue(BackendStandIn.requests().any { it.contains("/android/lessons/101?") })
    }

    @Test
    fun signedOutALikeOnTheRatingsCommentOpensTheLogin() {
        // Signed out, the like on the ratings comment has to go to login rather than record a
        // like.
        UserManager.logout()
        val page = open(101)
        // page.view is null while the fragment has no view, so the safe call keeps the wait from
        // throwing.
        waitFor("the ratings comment") { page.view?.findViewById<android.view.View>(R.id.likeView) != null }
        page.requireView().findViewById<android.view.View>(R.id.likeView).performClick()
        val host = org.robolectric.Shadows.shadowOf(page.requireActivity())
        // If nothing was started for a result, the safe call yields null and the equality fails
        // instead of throwing.
        assertEquals(com.elmedor.pigeon.module.app.wrapper.delegate.AppSessionCallback.REQUEST_LOGIN, host.nextStartedActivityForResult?.requestCode)
    }

    @Test
    fun theBottomBarBuysTheLessonAtItsCouponPrice() {
        BackendStandIn.start()
        // As this user, lesson 101 shows the plain purchase bar and lesson 102 shows the coupon
        // bar.
        RouteTests.signIn("9000000002")
        val plain = open(101).requireView()
        waitFor("the plain bar") { plain.findViewById<TextView>(R.id.bottomBarBtn) != null }
        assertEquals("Purchase now", plain.findViewById<TextView>(R.id.bottomBarBtn).text.toString())

        val page = open(102).requireView()
        // With a coupon, the bar has enrollBtn instead of bottomBarBtn, and it shows the final
        // price and the coupon value in views of their own.
        waitFor("the coupon bar") { page.findViewById<TextView>(R.id.enrollBtn) != null }
        assertEquals("₹ 699", page.findViewById<TextView>(R.id.finalPriceView).text.toString())
        assertEquals("₹ 300", page.findViewById<TextView>(R.id.couponValueView).text.toString())
        page.findViewById<TextView>(R.id.enrollBtn).performClick()
        // the order is made for the lesson's product; the new user has no balance to pay it with
        waitFor("the payment") { BackendStandIn.requests().any { it.startsWith("POST /pigeon-commerce/android/pay/balance") } && ShadowToast.shownToastCount() > 0 }
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-order-gateway/android/orders") })
        // The toast shown after the payment call is the net error string.
        assertEquals(page.context.getString(R.string.tutor_api_net_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCouponCardBoundBeforeTheBarIsShownStillTurnsIntoThePlainBarWhenItExpires() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val bar = LessonOverviewBottomBar(activity)
        // Every action does nothing, since only the bar's change of layout is checked.
        val actions = object : LessonOverviewActions {
            override fun params() = emptyMap<String, Any?>()
            override fun enroll() {}
            override fun enterLive(model: LessonOverviewBottomBarModel) {}
            override fun openSessions(model: LessonOverviewBottomBarModel) {}
            override fun checkSchedule(model: LessonOverviewBottomBarModel) {}
        }
        // The coupon ends 1500 past TimeUtils.now(), so it is still valid at bind time and the
        // coupon layout comes first.
        bar.bind(LessonOverviewBottomBarModel(102, SalesSummaryDisplay.SaleState.normal, null,
            coupon = Coupon("₹ 300", TimeUtils.now() + 1500), discountPrice = "₹ 699"), actions)
        // Binding before the bar is attached already yields the coupon layout.
        assertTrue(bar.findViewById<TextView>(R.id.enrollBtn) != null)
        // The bar is attached only after binding; the wait then needs it to switch to bottomBarBtn
        // once the coupon's end time has passed.
        activity.setContentView(bar)
        waitFor("the plain bar") { bar.findViewById<TextView>(R.id.bottomBarBtn) != null }
    }

    @Test
    fun anUnknownLessonOffersARetry() {
        val page = open(999)
        val state = page.requireView().findViewById<android.view.View>(R.id.loadStateView)
        // The failure wait needs both the request for lesson 999 sent and the load state view
        // visible.
        waitFor("the failure") { BackendStandIn.requests().any { it.contains("/android/lessons/999?") } && state.visibility == android.view.View.VISIBLE }
        // findText also requires the Retry text to be visible, not merely present.
        waitFor("the retry") { findText(state, "Retry") != null }
        // After a failed load, no module has been added to the holder.
        assertEquals(0, page.moduleHolder.childCount)
    }

    @Test
    fun theSessionsEntranceListsTheOpenLiveLessonsLiveAndReplaySessions() {
        UserManager.logout()
        val page = open(103)
        // The wait needs the entrance both present and VISIBLE; the safe call covers the time
        // before the fragment has a view.
        waitFor("the sessions entrance") { page.view?.findViewById<android.view.View>(R.id.osOutlineEntranceView)?.visibility == android.view.View.VISIBLE }
        page.requireView().findViewById<android.view.View>(R.id.osOutlineEntranceView).performClick()
        val intent = org.robolectric.Shadows.shadowOf(page.requireActivity()).nextStartedActivity
        val sessions = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get()
            .hostedFragment as OpenSessionsFragment
        waitFor("the sessions") { sessions.adapter.items.size == 4 }
        // Items that are not OpenSessionItem are named by their class's simple name. That is why
        // OpenSessionReplayTitle appears in the expected list, between the live sessions and the
        // replay session.
        val titles = sessions.adapter.items.map { (it as? OpenSessionItem)?.name ?: it.javaClass.simpleName }
        assertEquals(listOf("Sound Waves Live", "Forces and Motion", "OpenSessionReplayTitle", "How Light Travels"), titles)
        // From this lesson page the sessions are requested with gradeId=0.
        assertTrue(BackendStandIn.requests().any { it.contains("/android/episodes/os?gradeId=0") })
    }

    @Test
    fun signedOutBookOnTheOpenSessionsOpensTheLoginAndAfterItThePageStays() {
        BackendStandIn.start()
        UserManager.logout()
        // Opened straight from the opensessions route with gradeId=8, which every reload counted
        // below also carries.
        val page = Robolectric.buildActivity(ReusingActivity::class.java, RouteTests.route("native://pigeon/opensessions?gradeId=8")).setup().get()
        waitFor("the sessions") { (page.hostedFragment as OpenSessionsFragment).adapter.items.size == 4 }
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.outlinesView)
        // The list is measured and laid out by hand to 1080 by 4000, so its rows exist as
        // children; findViewById then returns the first bookButton among them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewById<android.view.View>(R.id.bookButton).performClick()
        val host = org.robolectric.Shadows.shadowOf(page)
        assertEquals(com.elmedor.pigeon.module.app.wrapper.delegate.AppSessionCallback.REQUEST_LOGIN, host.nextStartedActivityForResult?.requestCode)
        // signed in there: the page loads its sessions again for the user, with no second login over it
        val loads = { BackendStandIn.requests().count { it.contains("/android/episodes/os?gradeId=8") } }
        val before = loads()
        // RouteTests.logIn must return true before the reload is waited for.
        assertTrue(RouteTests.logIn("9000000001"))
        waitFor("the signed-in sessions") { loads() > before }
        // The login request was already taken off the queue above, so null here means nothing
        // further was started for a result.
        assertEquals(null, host.nextStartedActivityForResult)
    }

    @Test
    fun theOutlineShowsTheOpenLiveLessonsSessions() {
        BackendStandIn.start()
        val intent = RouteTests.route("native://pigeon/lesson/outline?lessonId=103")
        val page = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get().hostedFragment as LessonOutlineFragment
        // The outline content is a child fragment. The wait needs it to be an
        // OpenLiveOutlineFragment whose adapter loader holds three items.
        waitFor("the outline") {
            (page.childFragmentManager.fragments.firstOrNull() as? OpenLiveOutlineFragment)?.presenter?.getAdapterLoader()?.items?.size == 3
        }
        val outline = page.childFragmentManager.fragments.first() as OpenLiveOutlineFragment
        // The order here differs from the sessions screen: How Light Travels comes first.
        assertEquals(listOf("How Light Travels", "Sound Waves Live", "Forces and Motion"), outline.presenter.getAdapterLoader().items.map { it.title })
    }

    /** The outline of lesson 103 as a signed-in user sees it, with its rows once shown. */
    private fun outlineRows(): List<android.view.View> {
        // Signs in, then registers a user service that reports logged in, so the outline is built
        // for a signed-in user.
        BackendStandIn.start()
        RouteTests.signIn()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        val page = Robolectric.buildActivity(ReusingActivity::class.java, RouteTests.route("native://pigeon/lesson/outline?lessonId=103")).setup().get()
        // Rows are found by their View more text across the whole window; findViewsWithText fills
        // the list it is given.
        val rows = { ArrayList<android.view.View>().also { page.window.decorView.findViewsWithText(it, "View more", android.view.View.FIND_VIEWS_WITH_TEXT) } }
        waitFor("the outline's rows") { rows().size == 3 }
        // Each View more text sits three levels below its row, so parent.parent.parent is the row
        // itself; moving that text deeper or shallower in the layout breaks this.
        return rows().map { it.parent.parent.parent as android.view.View }
    }

    @Test
    fun anOutlineRowsTeacherOpensTheTeacherPageAndItsTitleEnrolsIntoTheLessonHome() {
        val rows = outlineRows()
        val host = org.robolectric.Shadows.shadowOf(rows[0].context as ReusingActivity)
        // On the third row, bottomSection starts the teacher page; the built page must be for
        // teacher 7101.
        rows[2].findViewById<android.view.View>(R.id.bottomSection).performClick()
        val teacher = Robolectric.buildActivity(ReusingActivity::class.java, host.nextStartedActivity).setup().get()
        assertEquals(7101, (teacher.hostedFragment as TeacherOverviewFragment).teacherId)

        // topperSection on the same row enrols: an order request is sent and the lesson home is
        // started, so the wait is on the started intent.
        rows[2].findViewById<android.view.View>(R.id.topperSection).performClick()
        // peek leaves the intent queued for nextStartedActivity on the next line.
        waitFor("the lesson home") { host.peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(ReusingActivity::class.java, host.nextStartedActivity).setup().get().hostedFragment as LessonHomeFragment
        waitFor("the lesson") { findText(home.requireView(), "Free Science Hour, Grade 8") != null }
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-order-gateway/android/orders") })
    }

    @Test
    fun aFinishedSessionsTitleOpensItsReplay() {
        val rows = outlineRows()
        val host = org.robolectric.Shadows.shadowOf(rows[0].context as ReusingActivity)
        // The first row's title starts the replay room; the wait picks that intent out by its
        // class name.
        rows[0].findViewById<android.view.View>(R.id.topperSection).performClick()
        waitFor("the replay room") { host.peekNextStartedActivity()?.component?.className == LiveAndroid.REPLAY_ROOM }
        assertEquals("pigeon://replay/episode/9301", host.nextStartedActivity.getStringExtra(LiveAndroid.EXTRA_URI))
    }

    @Test
    fun aLessonsOutlineListsItsEpisodes() {
        BackendStandIn.start()
        val intent = RouteTests.route("native://pigeon/lesson/outline?lessonId=501")
        val page = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get().hostedFragment as LessonOutlineFragment
        // Waits for a visible Outline text; the list read after it must then hold three items.
        waitFor("the outline") { page.view?.let { findText(it, "Outline") } != null }
        val list = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun thePastReplayEntranceOpensTheLessonsPastReplayRoom() {
        val page = open(101)
        // The wait looks for the icon, but the click that follows goes to the icon's parent view.
        waitFor("the past replay entrance") { page.view?.findViewById<android.view.View>(R.id.pastReplayEntranceIcon) != null }
        (page.requireView().findViewById<android.view.View>(R.id.pastReplayEntranceIcon).parent as android.view.View).performClick()
        val host = org.robolectric.Shadows.shadowOf(page.requireActivity())
        waitFor("the past replay page") { host.peekNextStartedActivity() != null }
        // The entrance first starts a landscape fullscreen page. Building that page makes it start
        // the replay room in turn, which is then read from the page's own shadow.
        val middle = Robolectric.buildActivity(ReusingLandscapeFullscreenActivity::class.java, host.nextStartedActivity).setup().get()
        val room = org.robolectric.Shadows.shadowOf(middle).nextStartedActivity
        assertEquals(LiveAndroid.REPLAY_ROOM, room.component!!.className)
        assertEquals("pigeon://replay/episode/4001", room.getStringExtra(LiveAndroid.EXTRA_URI))
        // The extra is read with a default of false, so true proves it was set.
        assertTrue(room.getBooleanExtra("pastReplay", false))
        assertTrue(BackendStandIn.requests().any { it.contains("/android/past-replay/lessons/101") })
    }

    /**
     * Depth-first search for the first visible TextView whose text equals text exactly, trying
     * children in order and returning the first hit. Visibility is checked only on the TextView
     * itself, so a visible match inside a hidden parent is still found.
     */
    private fun findText(view: android.view.View, text: String): android.view.View? = when {
        view is TextView && view.text.toString() == text && view.visibility == android.view.View.VISIBLE -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
