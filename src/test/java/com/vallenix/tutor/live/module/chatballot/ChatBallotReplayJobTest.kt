package com.vallenix.tutor.live.module.chatballot

import android.view.View
import android.widget.TextView
import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.RecordedReplay
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.chatballot.api.ChatBallotApi
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.playRecording
import com.vallenix.tutor.live.room.annotation.FieldMarker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job: the replayed chat ballot. Its recorded state (11001, widget 5/22, A or B) shows as the replay plays it,
 * joined as the replay screen joins it, with the pillars' counts and the own vote the backend kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ChatBallotReplayJobTest {

    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var chatBallot = ChatBallotReplayPresenter()
    }

    @Test
    fun replayedBallotShowsTheOwnVote() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        val room = RecordedReplay.offlineRoom(4407, 100, "-")
        // runBlocking waits until the vote call returns, so the vote is stored before the replay
        // asks for it. The episode id 4407 matches both the room and the recording.
        runBlocking { ChatBallotApi().vote(4407, room.roomConfig.teamId, 61, listOf("B")) }
        val presenters = Presenters()
        // Assigned inside the setup callback and read by the stop condition and the assertions, so
        // it is only valid once playRecording has run the callback.
        lateinit var root: View
        // The ballot id 61 in this recorded state is the one voted on above; playback stops once
        // the second pillar's count text is "1".
        playRecording(4407, listOf(200L to LiveTestRoom.state(5, 22, "{\"ballotId\":61,\"type\":102}")), presenters, presenters.cornerStone, { content ->
            root = content.findViewById(ViewIds.live_chat_ballot_root)
            presenters.chatBallot.attach(ChatBallotViewImpl(root, presenters.chatBallot))
        }, room) { root.findViewById<View>(ViewIds.choice2Pillar).findViewById<TextView>(ViewIds.voteCountView).text.toString() == "1" }
        val pillar = root.findViewById<View>(ViewIds.choice2Pillar)

        assertEquals(View.VISIBLE, root.visibility)
        // Shows the option voted for through the backend, not one tapped in the replay.
        assertEquals("B", pillar.findViewById<TextView>(ViewIds.textOnPillar).text.toString())
        assertEquals(View.VISIBLE, pillar.findViewById<View>(ViewIds.votedIconView).visibility)
        assertEquals("1", pillar.findViewById<TextView>(ViewIds.voteCountView).text.toString())
    }
}
