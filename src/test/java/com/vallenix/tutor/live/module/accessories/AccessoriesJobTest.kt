/*
 * Tests the accessories panel in a Robolectric activity. Each test opens room 3030, joins a
 * LiveAccessoriesPresenter to an AccessoriesPanel built over the activity's content view, and then
 * delivers the room config; nothing on the entrances responds before that config arrives. The
 * badge test waits for the badge entrance to become visible, taps it and reads the three badge
 * rows in order. The coin-rank test waits for a click listener on the rank entrance, taps it and
 * reads three rank rows. Both use LiveTestRoom.waitFor polling because the views fill in
 * asynchronously after each step.
 */
package com.vallenix.tutor.live.module.accessories

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.accessories.ui.LiveAccessoriesBadgeItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs: the room's badge entrance shows the student's latest badge and opens the list of their badges; the coin rank. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessoriesJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun theBadgeEntranceOpensTheStudentsBadges() {
        live = LiveTestRoom(3030)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_view_accessories)
        val presenter = LiveAccessoriesPresenter()
        // The panel gets the content view so it can find the entrance and list views that
        // setContentView just inflated. Joining must come before the config is delivered, or the
        // config has nobody to reach.
        live.join(presenter, AccessoriesPanel(activity.findViewById(android.R.id.content), activity, presenter))
        // the room's config (260) has the presenter fetch the student's status for the entrance
        live.deliver(LiveTestRoom.config(5, 1, "{}"))
        val entrance = activity.findViewById<View>(ViewIds.badgeEntranceView)
        LiveTestRoom.waitFor { entrance.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, entrance.visibility)

        entrance.performClick()
        // The container is looked up with ?. on each poll because it may not be in the hierarchy
        // until the list opens. The wait ends only at exactly three children.
        LiveTestRoom.waitFor { activity.findViewById<ViewGroup>(ViewIds.badgesContainer)?.childCount == 3 }
        val badges = activity.findViewById<ViewGroup>(ViewIds.badgesContainer)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.badgeListContainer).visibility)
        // The expected list fixes both the texts and their order, read from each row's badgeDesc.
        assertEquals(listOf("Scholar level 3", "GODLIKE", "Quiz killer"),
            (0 until badges.childCount).map { (badges.getChildAt(it) as LiveAccessoriesBadgeItemView).binding.badgeDesc.text.toString() })
        // The count must be at least two, so it covers more than the single fetch the config
        // causes. The exact number is left open.
        assertTrue(BackendStandIn.requests().count { it.startsWith("GET /pigeon-live-inroom-gateway/android/common/student/status?episodeId=3030") } >= 2)
    }

    @Test
    fun theCoinRankEntranceOpensTheEpisodesCoinRank() {
        live = LiveTestRoom(3030)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_view_accessories)
        val presenter = LiveAccessoriesPresenter()
        live.join(presenter, AccessoriesPanel(activity.findViewById(android.R.id.content), activity, presenter))

        // the entrances take taps once the room's config has bound them
        live.deliver(LiveTestRoom.config(5, 1, "{}"))
        val entrance = activity.findViewById<View>(ViewIds.coinRankListEntrance)
        // Polls for the listener itself. A tap before the config binds it would do nothing, and
        // the rank list would never fill.
        LiveTestRoom.waitFor { entrance.hasOnClickListeners() }
        entrance.performClick()
        LiveTestRoom.waitFor { (activity.findViewById<RecyclerView>(ViewIds.liveRankRecyclerView)?.childCount ?: 0) == 3 }
        val rows = activity.findViewById<RecyclerView>(ViewIds.liveRankRecyclerView)
        // Each row is read as name, a space, then the count text. The expected list therefore also
        // fixes the order: Ravi 60, then Asha 35, then Meera 12.
        assertEquals(listOf("Ravi 60", "Asha 35", "Meera 12"), (0 until rows.childCount).map {
            val row = rows.getChildAt(it)
            row.findViewById<TextView>(ViewIds.rankUserNameTv).text.toString() + " " + row.findViewById<TextView>(ViewIds.countTv).text
        })
    }
}
