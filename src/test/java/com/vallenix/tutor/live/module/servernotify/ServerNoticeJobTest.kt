/*
 * Wires the status tip presenter and controller, and the server notify presenter, into one
 * LiveTestRoom. It then delivers two ServerNotify messages built from protos. A notice with only a
 * message is asserted as a toast. A DESTROY_ROOM_ALERT with a wait is asserted as a visible status
 * tip. The tip presenter is also registered on the room handler, so it handles messages sent there
 * as well.
 */
package com.vallenix.tutor.live.module.servernotify

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.wrappers.lecture.ServerNotify
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto.ServerNotifyProto
import com.vallenix.tutor.live.module.statustip.StatusTipController
import com.vallenix.tutor.live.module.statustip.StatusTipPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job: the server's notices reach the student: a message as a toast, a room-closing alert as the room's status tip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerNoticeJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    /**
     * Wraps a proto in the ServerNotify user data the room delivers.
     */
    private fun notice(proto: ServerNotifyProto) = ServerNotify().apply { updateFromProto(proto) }

    @Test
    fun noticeIsToastedAndARoomClosingAlertShowsAsStatusTip() {
        live = LiveTestRoom(3515)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val root = activity.findViewById<View>(ViewIds.live_container).rootView
        val tips = StatusTipPresenter()
        live.join(tips, StatusTipController(root))
        // Besides joining, the tip presenter takes room handler messages; the alert's effect is
        // read from its controller's views.
        live.room.handler.addMessageHandler(tips::handleMessage)
        live.join(ServerNotifyPresenter(), ServerNotifyViewImpl())

        // A notice with no type set, only a message.
        live.deliver(notice(ServerNotifyProto.newBuilder().setMessage("Class moves to room B").build()))
        LiveTestRoom.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Class moves to room B", ShadowToast.getTextOfLatestToast())

        live.deliver(notice(ServerNotifyProto.newBuilder().setType(ServerNotifyProto.ServerNotifyType.DESTROY_ROOM_ALERT)
            .setDestroyRoomWait(3).setMessage("closing").build()))
        // The tip container only exists after the alert, so the wait is on it appearing.
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.statusTipContainer) != null }
        val tip = activity.findViewById<View>(ViewIds.statusTipContainer)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals("The room closes in 3 minutes", tip.findViewById<TextView>(ViewIds.tipView).text)
        // The loading indicator inside the tip stays hidden for this alert.
        assertEquals(View.GONE, tip.findViewById<View>(ViewIds.loadingView).visibility)
        // The latest toast still has the first notice's text, so the alert raised no toast with
        // other text.
        assertEquals("Class moves to room B", ShadowToast.getTextOfLatestToast())
    }
}
