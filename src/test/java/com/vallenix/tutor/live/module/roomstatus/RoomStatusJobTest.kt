package com.vallenix.tutor.live.module.roomstatus

import android.app.Application
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.StartClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: before class with no teacher the room shows it is waiting; the class start runs the time counter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomStatusJobTest {
    private lateinit var live: LiveTestRoom
    private val shown = mutableListOf<String>()
    private var elapsed = -1L

    @After
    fun leave() = live.leave()

    @Test
    fun waitingRoomTurnsIntoRunningClassWhenTheTeacherStarts() {
        live = LiveTestRoom(3015)
        live.join(RoomStatusLivePresenter<RoomInfo>(), object : RoomStatusView {
            override fun showStartTime(startTime: Long, now: Long) { shown.add("started"); elapsed = startTime }
            override fun showEndTime(endTime: Long, now: Long) { shown.add("not started") }
            override fun showCountdown(diffStart: Long) { shown.add("countdown") }
            override fun showTimeCounter(time: Long, visible: Boolean) { shown.add("counter") }
            override fun showRoomNotice() {}
            override fun showRoomLoading() { shown.add("waiting for teacher") }
            override fun hideRoomLoading() { shown.add("teacher absent") }
            override fun showRoomError() {}
            override fun showRoomStatusDisabled() { shown.add("teacher in room") }
        })
        live.deliver(RoomInfo())
        LiveTestRoom.waitFor { shown.size >= 2 }
        assertEquals(listOf("not started", "waiting for teacher"), shown)

        val start = System.currentTimeMillis() - 60_000
        live.deliver(StartClass().apply { startTime = start })
        LiveTestRoom.waitFor { shown.size >= 4 }
        assertEquals(listOf("started", "teacher absent"), shown.drop(2).distinct())
        assertTrue(elapsed in 60_000..70_000)
    }
}
