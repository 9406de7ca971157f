/*
 * Builds the replay page-position presenter pair over the large replay layout and feeds replay
 * info through the room handler. Its page buttons are then clicked. The IReplayCallback records
 * each time the presenter asks to move to, so the asserts read the seek targets. The info has two
 * page intervals, starting at 1000 and 1500.
 */
package com.vallenix.tutor.live.module.replayPagePosition

import android.app.Application
import android.os.Message
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.RecordedReplay
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.ui.FloatingViewHost
import com.vallenix.tutor.live.ui.IReplayCallback
import com.vallenix.tutor.live.ui.widget.PageUpPanelHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import android.os.Looper

/** Job: the replay's page buttons jump to the page markers of the replay info; past the last page the student is told. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReplayPageMarkerJobTest {
    @Test
    fun pageButtonsSeekToTheReplaysPageMarkers() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val room = RecordedReplay.offlineRoom(3517, 1_700_000_000_000L, "hello")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_replay)
        // Root view of the inflated layout, reached from the page-down button and handed to
        // PageUpPanelHolder.
        val root = activity.findViewById<View>(ViewIds.live_replay_page_down).rootView
        val seeks = mutableListOf<Long>()
        val replay = object : IReplayCallback {
            // Each seek target is appended here; progress and drag calls are ignored.
            override fun onTimeChanged(currentTime: Long) { seeks += currentTime }
            override fun onProgress(distance: Float) {}
            override fun onDrag(totalDis: Float, offSet: Float) {}
        }
        val presenter = ReplayPagePositionPresenter()
        presenter.inject(room)
        presenter.attach(ReplayPagePositionPresenter2(PageUpPanelHolder(root), replay, FloatingViewHost(), presenter))
        // Registers the presenter so the message sent below reaches it.
        room.handler.addMessageHandler(presenter::handleMessage)
        val info = JsonHelper.fromJson("{\"summaryInfo\":{\"pageToInfo\":{\"pageToIntervals\":" +
            "[{\"startNpt\":1000,\"duration\":500},{\"startNpt\":1500,\"duration\":300}]}}}", EpisodeReplayInfoV2::class.java)
        // Message 11 carries the parsed replay info as obj; it is queued, not handled inline.
        room.handler.sendMessage(Message.obtain(null, 11, info))
        // Runs the queued message so the page markers are set before any click.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(ViewIds.live_replay_page_down).performClick()
        // The first page-down seeks to the second interval: startNpt 1500 plus one gives 1501.
        assertEquals(listOf(1501L), seeks)
        activity.findViewById<View>(ViewIds.live_replay_page_down).performClick()
        // A second page-down from the last interval only shows this toast; the next assert shows
        // it added no seek.
        assertEquals("This is already the last page", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(ViewIds.live_replay_page_up).performClick()
        // Page-up returns to the first interval: 1000 plus one gives 1001, appended after 1501.
        assertEquals(listOf(1501L, 1001L), seeks)
    }
}
