package com.vallenix.tutor.live.module.ballot

import android.app.Application
import android.os.Looper
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.data.ballot.Choice
import com.vallenix.tutor.live.data.ballot.Vote
import com.vallenix.tutor.live.data.ballot.VoteStatus
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.StartBallot
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job: the teacher starts a ballot (216); the student's vote is sent once and judged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BallotVoteJobTest {
    private val started = mutableListOf<BallotType>()
    private val results = mutableListOf<Vote?>()
    private var room: LiveTestRoom? = null

    @After
    fun leave() {
        room?.leave()
    }

    @Test
    fun startedBallotTakesOneJudgedVote() {
        val room = LiveTestRoom(3003).also { room = it }
        val ballot = room.join(LiveBallotPresenter(), object : BallotView {
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showBallotDialog() {}
            override fun showBallotStart(type: BallotType) { started.add(type) }
            override fun showVoteResult(vote: Vote?, shouldReward: Boolean, rewardDuration: Int) { results.add(vote) }
            override fun showStatistics(statistics: BallotStatistics?) {}
            override fun onBallotClosed() {}
        })

        room.deliver(StartBallot().apply {
            updateFromProto(UserDatasProto.StartBallotProto.newBuilder().setBallotId(88).setBallotType(1).build())
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BallotType.SINGLE_ABCD), started)

        ballot.submitBallotVote(Choice(listOf("B")))
        ballot.submitBallotVote(Choice(listOf("C")))
        LiveTestRoom.waitFor { results.isNotEmpty() }
        assertEquals(VoteStatus.CORRECT, results.single()!!.status())
        assertEquals(1, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/episodes/3003/ballots/88/vote") })
    }
}
