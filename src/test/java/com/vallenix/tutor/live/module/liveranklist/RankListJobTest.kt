package com.vallenix.tutor.live.module.liveranklist

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.module.biz.BizDataLoadBlock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the rank list widget's "show" state brings the team's correct-answer rank from its biz file into the room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankListJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun showStateFetchesAndShowsTheTeamsRank() {
        live = LiveTestRoom(3031)
        runBlocking { BizDataLoadBlock(3031, 3, null)(this) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        live.join(LiveRankListPresenter(), RankViewImpl(activity, activity.findViewById(android.R.id.content)))
        // the room is of no team (0): its key in the state names the biz file of its rank
        live.deliver(LiveTestRoom.state(5, 7, "{\"status\":2,\"rankType\":1,\"teamId2RankBizKey\":{\"0\":\"3001-3031-5-7-2-0-1\"}}"))
        // the two rows of the file with a divider between them
        LiveTestRoom.waitFor { activity.findViewById<LinearLayout>(R.id.rankListView)?.childCount == 3 }
        assertEquals(3, activity.findViewById<LinearLayout>(R.id.rankListView).childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.liveRankListCorrectedContainer).visibility)
    }
}
