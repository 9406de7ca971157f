/*
 * Joins a test room with the thumbs-up presenter and delivers the widget state at 5/16 with a
 * total of 120. It then taps the icon once and checks both the shown count and the single widget
 * event sent to the room.
 */
package com.vallenix.tutor.live.module.thumbsup

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job: the room's thumbs-up shows the room's count; the student's taps count up and go to the room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThumbsUpJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun tapsCountUpAndAreSentToTheRoom() {
        live = LiveTestRoom(3032)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val presenter = ThumbsUpPresenter()
        live.join(presenter, ThumbsUpViewImpl(activity.findViewById(android.R.id.content), presenter))
        // The engine control is set after join, so the presenter's sends go through the test
        // room's engine.
        presenter.liveEngineCtrl = live.engine
        // Drains user data already sent, so that the later single() sees only what the tap
        // produced.
        LiveEngine.takeSentUserData()
        live.deliver(LiveTestRoom.state(5, 16, "{\"enable\":true,\"totalThumbUpCount\":120}"))
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.liveThumbsUpContainer)?.visibility == View.VISIBLE }
        assertEquals("120", activity.findViewById<TextView>(ViewIds.thumbsUpCountView).text.toString())

        activity.findViewById<View>(ViewIds.thumbsUpIconView).performClick()
        // The tap raises the shown count at once, before anything is sent.
        assertEquals("121", activity.findViewById<TextView>(ViewIds.thumbsUpCountView).text.toString())
        // the taps are sent at most ten seconds later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Each sent byte array is parsed back into user data, and only widget events are kept.
        // single() fails unless the one tap produced exactly one event.
        val sent = LiveEngine.takeSentUserData().map { UserDataHelper.read(it.inputStream()) }.filterIsInstance<WidgetEvent>()
        assertTrue(String(sent.single().payload!!).contains("\"increment\":1"))
    }
}
