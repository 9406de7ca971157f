/*
 * Runs under TutorHostApplication with the backend started. It first submits a vote for option C
 * on ballot 66 of episode 4405 through BallotApi, so the backend already holds the student's vote.
 * It then plays a recording whose only event is the StartBallot. The setup callback attaches the
 * replay ballot presenter to a container already marked as submitted, sends the room its episode
 * lifecycle value, and idles until the votes request is seen. The test passes when option C's icon
 * is selected.
 */
package com.vallenix.tutor.live.module.ballot

import android.os.Message
import android.view.View
import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.RecordedReplay
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.data.ballot.Choice
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.StartBallot
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.idle
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.network.api.BallotApi
import com.vallenix.tutor.live.playRecording
import com.vallenix.tutor.live.room.annotation.FieldMarker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job: replay ballot with own vote. The recorded ballot (216) shows in the replay with the option the student voted in class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ReplayBallotJobTest {

    /**
     * Holds the replay presenters in fields marked with FieldMarker. playRecording receives this
     * holder and, separately, the cornerstone.
     */
    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var ballot = ReplayBallotPresenter()
    }

    @Test
    fun recordedBallotShowsOwnVote() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        // runBlocking is used because submitVote suspends. It finishes before the replay starts,
        // so the vote exists before the replay asks for votes.
        runBlocking { BallotApi().submitVote(4405, 66, Choice(listOf("C"))) }
        val room = RecordedReplay.offlineRoom(4405, 100, "-")
        val ballot = StartBallot().apply {
            updateFromProto(UserDatasProto.StartBallotProto.newBuilder().setBallotId(66).setBallotType(1).build())
        }
        val presenters = Presenters()
        // The ballot is the only event in the recording, paired with 100L.
        val activity = playRecording(4405, listOf(100L to ballot), presenters, presenters.cornerStone, { root ->
            presenters.ballot.init()
            // The container is marked as already submitted before attach, matching the vote sent
            // through BallotApi above.
            presenters.ballot.attach(BallotViewContainer(root.findViewById(ViewIds.live_ballot_container)).apply { voteSubmitted = true })
            // Posts a message with what = 11 that carries the current episode lifecycle value to
            // the room's handler.
            room.handler.sendMessage(Message.obtain().apply { what = 11; obj = room.lifecycleHelper.episodeLifecycle.value })
            // Idles until the backend has seen a GET for episode 4405's votes. The idle(60) {
            // false } that follows gives the answer time to be applied.
            idle(60) { BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-inroom-gateway/android/episodes/4405/votes") } }
            idle(60) { false }
        }, room) { it.findViewById<View>(ViewIds.live_option_c)?.findViewById<View>(ViewIds.live_option_icon)?.isSelected == true }

        // Re-checks after playRecording returns, whose last lambda waits on the same condition.
        assertTrue(activity.findViewById<View>(ViewIds.live_option_c).findViewById<View>(ViewIds.live_option_icon).isSelected)
    }
}
