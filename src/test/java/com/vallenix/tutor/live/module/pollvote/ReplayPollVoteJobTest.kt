/*
 * Plays back a recording of episode 4408 with one poll vote at time 150 and checks that the replay
 * screen's poll vote panel becomes visible with the recorded choice and count. The corner stone
 * and poll vote presenters are handed to playRecording through a holder, the panel is attached
 * once the screen root exists, and playback continues until the area shows.
 */
package com.vallenix.tutor.live.module.pollvote

import android.view.View
import android.widget.TextView
import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.app.TutorHostApplication
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVote
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVoteItem
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.playRecording
import com.vallenix.tutor.live.room.annotation.FieldMarker
import com.vallenix.tutor.live.ui.LockableScrollView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job: the replayed poll vote. Its recorded counts (320 with its 321 items) show on the replay screen's poll vote panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ReplayPollVoteJobTest {

    /**
     * Both fields carry FieldMarker, and JvmField exposes them as plain Java fields rather than
     * getters.
     */
    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var pollVote = PollVotePresenter()
    }

    @Test
    fun recordedPollVoteShowsItsCounts() {
        AppContext.init(RuntimeEnvironment.getApplication())
        // A single item, choice "1" with 21 votes, is what the shown row is expected to read back.
        val vote = PollVote(71).apply { voteItems.add(PollVoteItem("1", 21)) }
        val presenters = Presenters()
        lateinit var area: LockableScrollView
        // The root callback attaches the panel to the found area; the last lambda is the condition
        // that ends playback once the area is visible.
        playRecording(4408, listOf(150L to vote), presenters, presenters.cornerStone, { root ->
            area = root.findViewById(ViewIds.live_poll_vote_area)
            presenters.pollVote.attach(PollVotePanel(area))
        }) { area.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, area.visibility)
        // The vote's single item is expected in the container's fourth child, where its choice and
        // count are read.
        val row = area.findViewById<View>(ViewIds.container).let { (it as android.view.ViewGroup).getChildAt(3) }
        assertEquals("1", row.findViewById<TextView>(ViewIds.liveChoice).text.toString())
        assertEquals("21", row.findViewById<TextView>(ViewIds.liveCount).text.toString())
    }
}
