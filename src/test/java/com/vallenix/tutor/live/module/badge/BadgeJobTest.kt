/*
 * Covers two badge jobs. The weekly test inflates the large live layout, joins a
 * WeeklyBadgePresenter with its view holder, delivers a config marking the week's first session
 * and posts RoomEnteredEvent on the default EventBus. It then advances the main looper clock to
 * release the delayed progress request, and checks the legendary container's text and its 0.62
 * progress. The explorer test joins an ExplorerBadgePresenter to a view that records drawable ids
 * and hands it the fetched badge message directly.
 */
package com.vallenix.tutor.live.module.badge

import android.app.Application
import android.os.Looper
import android.os.Message
import com.vallenix.tutor.live.LiveTestRoom
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedor.android.common.widget.TutorProgressImageView
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.badge.explorer.ExplorerBadgePresenter
import com.vallenix.tutor.live.module.badge.explorer.ExplorerBadgeView
import com.vallenix.tutor.live.module.badge.weekly.WeeklyBadgePresenter
import com.vallenix.tutor.live.module.badge.weekly.WeeklyBadgeViewHolder
import com.vallenix.tutor.live.module.eventbus.RoomEnteredEvent
import com.vallenix.tutor.live.module.roommessage.ExplorerBadgeFetchedMessage
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Jobs: the week's legendary badge progress on the week's first class; the explorer badge once its time is reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun firstClassOfTheWeekShowsTheLegendaryProgress() {
        live = LiveTestRoom(3016)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val presenter = WeeklyBadgePresenter()
        live.join(presenter, WeeklyBadgeViewHolder(activity.findViewById(android.R.id.content), presenter))
        // The payload carries only curWeekFirstLtSession set to true, the condition named in the
        // test title.
        live.deliver(LiveTestRoom.config(5, 1, "{\"curWeekFirstLtSession\":true}"))
        EventBus.getDefault().post(RoomEnteredEvent)
        // A condition that is never true just lets 300 ms pass. The check below then shows nothing
        // appeared before the delay.
        LiveTestRoom.waitFor(300) { false }
        // Uses assertNotEquals with ?., so the check also passes when the container is not in the
        // hierarchy yet.
        assertNotEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.liveWeeklyLegendaryContainer)?.visibility)
        // the progress is asked for ten seconds after entering
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The wait starts only after the looper has been advanced, since the request is not made
        // earlier.
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.liveWeeklyLegendaryContainer)?.visibility == View.VISIBLE }
        assertEquals("Keep going for this week's Legendary badge", activity.findViewById<TextView>(ViewIds.contentTv).text)
        // The float progress is compared with a tolerance of 0.001.
        assertEquals(0.62f, activity.findViewById<TutorProgressImageView>(ViewIds.processIconIv).progress, 0.001f)
    }

    @Test
    fun explorerBadgeIsShownOnceTheClassTimeReachesTheThreshold() {
        live = LiveTestRoom(3012)
        val shown = mutableListOf<Int>()
        // join returns the presenter, so the test can call handleMessage on it directly.
        val presenter = live.join(ExplorerBadgePresenter(), object : ExplorerBadgeView {
            override fun hideExplorerBadge() {}
            override fun onDestroy() {}
            override fun showBadgeAt(i: Int, j: Long) {}
            override fun showExplorerBadge(drawableId: Int) { shown.add(drawableId) }
        })
        // the accessories panel hands over the fetched badge data through the room's message 31
        presenter.handleMessage(Message.obtain().apply { what = 31; obj = ExplorerBadgeFetchedMessage(0, 2, 1_500_000, 1_200_000) })
        LiveTestRoom.waitFor { shown.isNotEmpty() }
        // Exactly one drawable id is recorded, and it equals the message's second argument, 2.
        // Calls to showBadgeAt and hideExplorerBadge are not recorded.
        assertEquals(listOf(2), shown)
    }
}
