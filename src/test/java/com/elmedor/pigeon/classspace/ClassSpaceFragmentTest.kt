package com.elmedor.pigeon.classspace

import com.elmedor.pigeon.RouteTests
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.android.mediator.live.DefaultLiveService
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.common.network.cookie.CookieStore2
import com.elmedor.pigeon.R
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemView
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.elmedor.pigeon.module.lessonhome.LessonHomeFragment
import org.robolectric.Shadows.shadowOf
import com.elmedor.pigeon.infra.activity.ReusingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.elmedor.pigeon.usercollect.UserInfoCollectDialog

/**
 * The class space, opened by the route the lesson home and home tab build, shows the class's feeds
 * from the backend stand-in; an emoji picked on a feed reaches the backend; a feed's button opens its route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class, qualifiers = "w400dp-h2000dp")
class ClassSpaceFragmentTest {

    private fun open(teamId: Int): ReusingActivity {
        BackendStandIn.start()
        CookieStore2.store.removeAll()
        if (!Mediator.isRegistered(LiveService::class.java)) Mediator.register(LiveService::class.java, DefaultLiveService())
        val user = RouteTests.signIn()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getUser() = user
        })
        val opened = RouteTests.route("native://pigeon/class/space?teamId=$teamId&keyfrom=lessonHome&classSpaceType=regular&batchId=0&targetFeedId=0")
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        return activity
    }

    @Test
    fun showsTheClassFeedsAndSendsAnEmoji() {
        val activity = open(3101)
        val fragment = activity.hostedFragment as ClassSpaceFragment
        RouteTests.waitFor("the list") { fragment.loader.items.size >= 3 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? ViewGroup }
            .mapNotNull { row -> (if (row is ClassSpaceItemView<*, *>) row else row.getChildAt(0) as? ClassSpaceItemView<*, *>) }
        assertEquals(listOf("Daily spark", "Quiz parade", "Daily spark for Asha"), rows.map { it.binding.titleView.text.toString() })

        // The emoji button opens the row's panel; a thumbs-up is sent for that feed.
        rows[0].binding.iconView.performClick()
        list.layout(0, 0, 1080, 4000)
        rows[0].binding.emojiPanel.getChildAt(0).performClick()
        val sent = { BackendStandIn.requests().any { it.startsWith("POST /pigeon-lesson-gateway/android/feed/interaction?feedId=96001&type=thumbsUp") } }
        RouteTests.waitFor("the emoji sent", sent)
        assertTrue(sent())
        // the feed had no reactions: the user's is its first
        RouteTests.waitFor("the reaction counted") { list.layout(0, 0, 1080, 4000); rows[0].binding.countView.text.toString() == "1" }
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-lesson-gateway/android/feed/mark/read?teamId=3101") })
        // the reacting user still has the system's nickname: they are asked for it once
        assertTrue(ShadowDialog.getLatestDialog() is UserInfoCollectDialog)
    }

    @Test
    fun showsEachReactionsEmojiBesideTheNickname() {
        val activity = open(3101)
        RouteTests.waitFor("the list") { (activity.hostedFragment as ClassSpaceFragment).loader.items.size >= 3 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Ravi's red heart under "Daily spark for Asha": his name, and the emoji panel's red heart beside it
        val tag = ArrayList<View>().also { list.findViewsWithText(it, "Ravi", View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        assertEquals("Ravi", tag.text.toString())
        assertEquals(R.drawable.pigeon_class_space_emoji_red_heart, shadowOf(tag.compoundDrawables[2]).createdFromResId)
    }

    @Test
    fun showsTheTeachersMentorsFirstSessionBadgeRankingAndPictureRows() {
        val activity = open(3103)
        RouteTests.waitFor("the list") { (activity.hostedFragment as ClassSpaceFragment).loader.items.size == 8 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val shown = { words: String -> ArrayList<View>().also { list.findViewsWithText(it, words, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        // The teacher's motto, the mentor's name and words, the first session's subject and name.
        listOf("Practice a little every day.", "Mr. Sen", "I will help you plan your week.", "Math - Lesson 1").forEach { assertTrue(it, shown(it)) }
        // The badge, converted-course and ranking rows; the picture rows.
        listOf("Quiz killers", "Tara", "LONG-TERM COURSE", "Claim the scholarship", "Nisha", "12 lessons").forEach { assertTrue(it, shown(it)) }
        val kinds = (0 until list.childCount).map { list.getChildAt(it).javaClass.simpleName }
        assertTrue(kinds.toString(), kinds.containsAll(listOf("ClassSpaceImageItemView", "ClassSpaceTeacherMessageImageItemView")))
        // the course preview's picture comes from the stand-in's object storage: its placeholder icon goes
        RouteTests.waitFor("the picture") { list.findViewById<View>(R.id.placeholderIconView).visibility == View.GONE }
    }

    @Test
    fun showsTheUserTeacherAndVideoRowsAndOpensTheButtonsRoute() {
        val activity = open(3104)
        RouteTests.waitFor("the list") { (activity.hostedFragment as ClassSpaceFragment).loader.items.size == 4 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val found = { words: String -> ArrayList<View>().also { list.findViewsWithText(it, words, View.FIND_VIEWS_WITH_TEXT) } }
        listOf("Ravi", "Meera", "Kabir", "Ms. Iyer", "Delhi University", "Ten years of teaching maths.").forEach { assertTrue(it, found(it).isNotEmpty()) }

        // The button opens its route; the video's play button plays the video in place.
        found("Join the next session").single().performClick()
        val page = shadowOf(activity).nextStartedActivity.getBundleExtra("SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM")!!
        assertEquals(LessonHomeFragment::class.java.name, page.getString("fragment_name"))
        list.findViewById<View>(R.id.floating_play_btn).performClick()
        assertEquals("https://cdn.example/class/3104/welcome.mp4", shadowOf(list.findViewById<VideoView>(R.id.videoView)).videoURIString)
    }
}
