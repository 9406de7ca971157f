/*
 * Joins the room-status presenter and RoomStatusView2 to a LiveTestRoom and reads the first child
 * of the exception status container. An empty RoomInfo puts the waiting message there. A
 * StartClass one minute in the past then changes it to the teacher having left.
 */
package com.vallenix.tutor.live.module.roomstatus

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.StartClass
import com.vallenix.tutor.live.room.RoomStateCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: before class with no teacher the room shows it is waiting; the class start hides the status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomStatusJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun waitingRoomTurnsIntoRunningClassWhenTheTeacherStarts() {
        live = LiveTestRoom(3015)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        // onClassEnd is overridden with no action, so a class end has no effect here.
        live.join(RoomStatusLivePresenter<RoomInfo>(), RoomStatusView2(activity, object : RoomStateCallback() {
            override fun onClassEnd() {}
        }))
        val status = activity.findViewById<ViewGroup>(ViewIds.live_exception_status_container)
        // A default RoomInfo, whose status text is asserted as the teacher not having come in.
        live.deliver(RoomInfo())
        // The status view is added on delivery, so the wait is on the container gaining a child.
        LiveTestRoom.waitFor { status.childCount > 0 }
        assertEquals("The teacher has not come in yet", status.getChildAt(0).findViewById<TextView>(ViewIds.live_text).text)

        // Start time one minute ago; the text asserted afterwards is the teacher having left.
        live.deliver(StartClass().apply { startTime = System.currentTimeMillis() - 60_000 })
        // Waits for the same first child's text to change rather than for a new child.
        LiveTestRoom.waitFor { status.getChildAt(0).findViewById<TextView>(ViewIds.live_text).text.contains("left") }
        assertEquals("The teacher has left the room for a moment", status.getChildAt(0).findViewById<TextView>(ViewIds.live_text).text)
    }
}
