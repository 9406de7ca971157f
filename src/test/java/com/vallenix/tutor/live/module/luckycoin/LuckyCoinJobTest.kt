/*
 * Checks the lucky coin entrance and dialog in two ways. The first test enters a real room through
 * the enter route with a logged-in user and reads the countdown shown there. The second joins the
 * presenter and view to a test room, drives a two-second countdown by advancing the main looper,
 * grabs once through the dialog and once through the presenter, and checks that only one reward
 * event arrives although both grab requests reach the backend. Reward events are collected through
 * EventBus into a list that is shared by the subscriber method and the second test.
 */
package com.vallenix.tutor.live.module.luckycoin

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.live.helper.LiveRoomHelper
import com.vallenix.tutor.live.highschool.large.HLargeLiveActivity
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.roommessage.LottieRewardAnimEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job: the lucky coin before class counts down on its entrance; its dialog grabs the coins once the
 * countdown is over and the reward shows them; a second grab is refused and the entrance goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LuckyCoinJobTest {
    private lateinit var live: LiveTestRoom
    /**
     * Filled by onReward from the EventBus registration made in the second test, so it stays empty
     * in the first test.
     */
    private val rewards = mutableListOf<LottieRewardAnimEvent>()

    @Subscribe
    fun onReward(event: LottieRewardAnimEvent) {
        rewards.add(event)
    }

    @After
    fun leave() {
        EventBus.getDefault().unregister(this)
        // Only the second test assigns live, so the lateinit check keeps teardown from throwing
        // after the first test.
        if (::live.isInitialized) live.leave()
    }

    /** Entered through the enter route before class (4303 starts ten minutes after it is served), the room's before-class config shows the coin countdown. */
    @Test
    @Config(application = TutorHostApplication::class)
    fun enteringBeforeClassShowsTheCoinCountdown() {
        BackendStandIn.start()
        // Keeps the current user service so the finally block can put it back for later tests.
        val users = Mediator.userService()
        // Delegates every call to the default service except isLoggedIn, which is forced to true
        // so the enter route proceeds to the room.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        try {
            val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            UriRouterRegistry.route(host, Uri.parse("native://pigeon/live/enter?lessonId=532&episodeId=4303&launchFrom=test"), null)
            // The enter route starts the room for a result on the host, so the test waits for that
            // start and then builds the room from its intent.
            RouteTests.waitFor("the live room") { shadowOf(host).peekNextStartedActivityForResult() != null }
            val room = Robolectric.buildActivity(HLargeLiveActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
            // the room's interval is a minute
            val entrance = { room.findViewById<View>(ViewIds.luckyCoinEntranceContainer) }
            RouteTests.waitFor("the coin entrance") { entrance()?.visibility == View.VISIBLE }
            // A one-minute interval can already have ticked when the text is read, so "01:00" and
            // anything from "00:00" to "00:59" are accepted.
            assertTrue(entrance().findViewById<TextView>(ViewIds.countdownTextView).text.matches(Regex("01:00|00:[0-5]\\d")))
            room.findViewById<View>(R.id.live_back).performClick()
        } finally {
            // Runs even if an assertion fails, so the session and user service do not leak into
            // other tests.
            LiveRoomHelper.clearSession()
            RouteTests.registerUserService(users)
        }
    }

    @Test
    fun countdownThenDialogGrabsTheCoinsOnce() {
        LiveTestRoom.forgetTaps()
        EventBus.getDefault().register(this)
        live = LiveTestRoom(3010)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val presenter = LiveLuckyCoinPresenter()
        val view = LuckyCoinViewImpl(activity, activity.findViewById(android.R.id.content), presenter)
        live.join(presenter, view)

        // A 2000 ms countdown takes the two one-second looper advances below to finish.
        view.showCountdown(2000)
        val entrance = activity.findViewById<View>(ViewIds.luckyCoinEntranceContainer)
        assertEquals(View.VISIBLE, entrance.visibility)
        entrance.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LuckyCoinDialog
        assertEquals("No lucky coins right now", dialog.binding.coinTitle.text)
        // Tapping the coin during the countdown does not close the dialog.
        dialog.binding.coinContainer.performClick()
        assertEquals(true, dialog.isShowing)

        // one tick a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Lucky coins are here!", dialog.binding.coinTitle.text)
        dialog.binding.coinContainer.performClick()
        LiveTestRoom.waitFor { rewards.isNotEmpty() }
        assertEquals("+ 3", rewards.single().textMap["+ coinCount"])
        assertEquals(false, dialog.isShowing)
        // no coin is left before class: the entrance goes
        assertEquals(View.GONE, entrance.visibility)

        // Counts the grab POSTs for episode 3010 with team 0; the dialog's grab is the first.
        val grabs = { BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/common/coin/episodes/3010?teamId=0") } }
        presenter.grabCoin()
        // The presenter's extra grab makes the second request, so waiting for two proves it was
        // sent before the reward count is checked.
        LiveTestRoom.waitFor { grabs() == 2 }
        // A condition that never holds turns this into a plain wait for the given span, giving a
        // late reward time to arrive before the count is checked.
        LiveTestRoom.waitFor(300) { false }
        assertEquals(1, rewards.size)
        assertEquals(2, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/common/coin/episodes/3010?teamId=0") })
    }
}
