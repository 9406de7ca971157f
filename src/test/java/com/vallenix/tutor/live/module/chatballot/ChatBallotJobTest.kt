package com.vallenix.tutor.live.module.chatballot

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentEnterResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the room starts a chat ballot (widget 5/22, A or B); the user's vote goes to the backend and shows on its pillar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatBallotJobTest {
    /**
     * Nullable, so leave() does nothing when a test fails before the room is created.
     */
    private var room: LiveTestRoom? = null

    @After
    fun leave() {
        room?.leave()
    }

    @Test
    fun voteIsSentAndShownOnThePillar() {
        val room = LiveTestRoom(3053).also { room = it }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val root = activity.findViewById<View>(ViewIds.live_chat_ballot_root)
        val presenter = ChatBallotPresenter()
        room.join(presenter, ChatBallotViewImpl(root, presenter))

        room.deliver(StudentEnterResult())
        // The ballot state is delivered only after the presenter reports that its vote state is
        // set up from the enter result.
        LiveTestRoom.waitFor { presenter.initedVoteState }
        // Ballot 63 of type 102, sent as the payload of widget 5/22.
        room.deliver(LiveTestRoom.state(5, 22, "{\"ballotId\":63,\"type\":102}"))
        LiveTestRoom.waitFor { root.visibility == View.VISIBLE }
        val pillar = root.findViewById<View>(ViewIds.choice2Pillar)
        LiveTestRoom.forgetTaps()
        pillar.findViewById<TextView>(ViewIds.voteButton).performClick()
        // Waits for the vote request, then the next line counts it, so a single tap must send
        // exactly one request.
        LiveTestRoom.waitFor { BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-inroom-gateway/android/chat-ballots/votes?episodeId=3053") } }
        assertEquals(1, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/chat-ballots/votes?episodeId=3053") })
        assertEquals("1", pillar.findViewById<TextView>(ViewIds.voteCountView).text.toString())
        assertEquals(View.INVISIBLE, pillar.findViewById<View>(ViewIds.voteButton).visibility)
    }
}
