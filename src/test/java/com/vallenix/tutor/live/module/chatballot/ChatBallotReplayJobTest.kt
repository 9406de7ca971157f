package com.vallenix.tutor.live.module.chatballot

import android.app.Application
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.module.chatballot.api.ChatBallotApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: a replayed chat ballot shows with the own vote the backend kept, and takes no new vote. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatBallotReplayJobTest {
    private var room: LiveTestRoom? = null

    @After
    fun leave() {
        room?.leave()
    }

    @Test
    fun replayedBallotShowsTheOwnVote() {
        val room = LiveTestRoom(3051).also { room = it }
        runBlocking { ChatBallotApi().vote(3051, room.room.roomConfig.teamId, 61, listOf("B")) }
        val shown = mutableListOf<Triple<List<String>, String?, Boolean>>()
        room.join(ChatBallotReplayPresenter(), object : ChatBallotView {
            override fun showBallot(choices: List<String>, myVote: String?, canVote: Boolean) { shown.add(Triple(choices, myVote, canVote)) }
            override fun showMyVote(choice: String) {}
            override fun updateStatistics(statistics: Map<String, Int>) {}
            override fun updateCountdown(seconds: Int, percent: Float) {}
            override fun dismiss() {}
        })

        room.deliver(LiveTestRoom.state(5, 22, "{\"ballotId\":61,\"type\":102}"))
        LiveTestRoom.waitFor { shown.isNotEmpty() }
        assertEquals(Triple(listOf("A", "B"), "B", false), shown.single())
    }
}
