/*
 * Checks the backdoor path without a screen activity. A PollVotePresenter is attached to a view
 * that records votes, a LiveCornerStonePresenter registers it as a user-data handler, and a
 * BackdoorPresenter built over an inflated backdoor layout is pointed at that cornerstone.
 * Intercepting the "pollVote" message must then reach the poll view once, with a vote of a single
 * item. Everything is detached in a finally block, so the room is left even when an assertion
 * fails.
 */
package com.vallenix.tutor.live.module.backdoor

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVote
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter
import com.vallenix.tutor.live.module.pollvote.PollVotePanelContract
import com.vallenix.tutor.live.module.pollvote.PollVotePresenter
import com.vallenix.tutor.live.ui.FloatingViewHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job: a chat message naming a backdoor key injects simulated user data that a room module receives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackdoorJobTest {
    @Test
    fun pollVoteMessageInjectsOneVoteThatThePollModuleShows() {
        val live = LiveTestRoom(3071)
        // Records every vote handed to showVote, including nulls, so the size check also catches a
        // duplicate delivery.
        val votes = mutableListOf<PollVote?>()
        val poll = PollVotePresenter().apply {
            inject(live.room)
            attach(object : PollVotePanelContract {
                override fun setBottomSpace(show: Boolean) {}
                override fun setVisible(visible: Boolean) {}
                override fun showVote(vote: PollVote?) { votes.add(vote) }
                override fun onDestroy() {}
            })
        }
        // the room screen's wiring: the cornerstone hands user data to the modules, the backdoor feeds the cornerstone
        val cornerStone = LiveCornerStonePresenter().apply {
            inject(live.room)
            attach(object : CornerStoneView {})
            // Without this registration the cornerstone has no module to pass injected user data
            // to, and votes would stay empty.
            registerUserDataHandler(poll)
        }
        val context = RuntimeEnvironment.getApplication()
        val container = FrameLayout(context)
        // The backdoor layout is inflated into container because BackdoorPresenter takes that
        // container as a constructor argument.
        LayoutInflater.from(context).inflate(R.layout.live_view_backdoor_livemod2, container)
        val backdoor = BackdoorPresenter(View(context), container, FloatingViewHost())
        backdoor.inject(live.room)
        backdoor.attach()
        // Must be set before interceptMessage, the call that hands the simulated data on.
        backdoor.cornerStonePresenter = cornerStone
        try {
            // interceptMessage is expected to return true for this key. The next two checks show
            // it delivered exactly one vote with one item.
            assertTrue(backdoor.interceptMessage("pollVote"))
            assertEquals(1, votes.size)
            assertEquals(1, votes[0]!!.voteItems.size)
        } finally {
            // Teardown runs in reverse order of the wiring, and the room is left last.
            backdoor.detach()
            cornerStone.detach()
            live.leave()
        }
    }
}
