/*
 * Two ballot tests share openRoom. It clears LiveTestRoom's taps, opens a room, inflates the large
 * live layout, joins a LiveBallotPresenter to a BallotViewImpl over the ballot container, and
 * gives the view its presenter back. A StartBallot for ballot 88 stands for the teacher's start,
 * and the student taps option B and then submit. The first test taps submit twice and checks that
 * only one vote request reaches the backend and that the count shows 1. The second first delivers
 * statistics with 3 votes for B and checks that the count becomes 4.
 */
package com.vallenix.tutor.live.module.ballot

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.StartBallot
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the teacher starts a ballot (216); the ballot shows in the room, and the student's vote is sent once and judged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BallotVoteJobTest {
    /**
     * Nullable rather than lateinit, so leave() does nothing when a test never reached openRoom.
     */
    private var room: LiveTestRoom? = null

    @After
    fun leave() {
        room?.leave()
    }

    /** Opens the room of [episodeId] with its ballot view joined. */
    private fun openRoom(episodeId: Int): Pair<LiveTestRoom, FragmentActivity> {
        LiveTestRoom.forgetTaps()
        val room = LiveTestRoom(episodeId).also { room = it }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val view = BallotViewImpl(activity, activity.findViewById<ViewGroup>(ViewIds.live_ballot_container))
        // join returns the presenter, and storing it on the view lets the view pass the user's
        // taps back to it.
        view.presenter = room.join(LiveBallotPresenter(), view)
        return room to activity
    }

    @Test
    fun startedBallotShowsAndTakesOneJudgedVote() {
        val (room, activity) = openRoom(3003)

        room.deliver(StartBallot().apply {
            updateFromProto(UserDatasProto.StartBallotProto.newBuilder().setBallotId(88).setBallotType(1).build())
        })
        // A visible submit button shows the ballot has been rendered. The lookup uses ?. because
        // the view may not exist yet.
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.live_submit)?.visibility == View.VISIBLE }
        val optionB = activity.findViewById<View>(ViewIds.live_option_b)
        assertEquals(View.VISIBLE, optionB.visibility)

        // The tap goes to the icon inside option B. The check below expects that icon to stay
        // selected after the vote.
        optionB.findViewById<View>(ViewIds.live_option_icon).performClick()
        activity.findViewById<View>(ViewIds.live_submit).performClick()
        // A second tap on submit. The request count below must still be one, so the repeat tap
        // sends nothing.
        activity.findViewById<View>(ViewIds.live_submit).performClick()
        // The wait expects INVISIBLE exactly, not GONE.
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.live_submit).visibility == View.INVISIBLE }
        assertTrue(optionB.findViewById<View>(ViewIds.live_option_icon).isSelected)
        assertEquals("1", optionB.findViewById<TextView>(ViewIds.live_option_number).text)
        // Matches on the request prefix, which includes episode 3003 and ballot 88, so only this
        // ballot's vote is counted.
        assertEquals(1, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/episodes/3003/ballots/88/vote") })
    }

    @Test
    fun ownVoteAddsToTheCountsAlreadySent() {
        val (room, activity) = openRoom(3004)

        // the counts so far: B has 3 votes
        room.deliver(StartBallot().apply {
            updateFromProto(UserDatasProto.StartBallotProto.newBuilder().setBallotId(88).setBallotType(1).build())
        })
        // The statistics carry ballot id 88 to match the ballot started above.
        room.deliver(BallotStatistics().apply {
            updateFromProto(UserDatasProto.BallotStatisticsProto.newBuilder().setBallotId(88).setBallotTypeValue(1)
                .addChoiceStatistics(UserDatasProto.ChoiceStatisticsProto.newBuilder().setChoice("B").setUserCount(3)).build())
        })
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.live_submit)?.visibility == View.VISIBLE }
        val optionB = activity.findViewById<View>(ViewIds.live_option_b)
        optionB.findViewById<View>(ViewIds.live_option_icon).performClick()
        activity.findViewById<View>(ViewIds.live_submit).performClick()
        // The 3 votes from the statistics plus the student's own vote give 4. The value is
        // compared as text.
        LiveTestRoom.waitFor { optionB.findViewById<TextView>(ViewIds.live_option_number).text == "4" }
        assertEquals("4", optionB.findViewById<TextView>(ViewIds.live_option_number).text)
    }
}
