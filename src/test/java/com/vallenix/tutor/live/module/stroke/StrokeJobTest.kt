/*
 * Runs the live stroke presenter against the engine SDK. The test enters room 3005 and feeds
 * serialized user data to LiveEngine. An engine Handler on the main looper forwards each item to
 * the corner-stone presenter, which passes it on to the registered stroke presenter. That
 * presenter draws on a StrokePad through StrokePadView. The pad is checked after each step:
 * real-time points set its in-progress stroke, and the page's finished stroke then replaces it.
 */
package com.vallenix.tutor.live.module.stroke

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.elmedor.android.common.util.AppContext
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.data.stroke.StrokeReplayer
import com.vallenix.tutor.live.data.stroke.WidthPoint
import com.vallenix.tutor.live.engine.LiveRoomCallback
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStroke
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStrokeHeader
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.vallenix.tutor.live.ui.widget.StrokePad
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** Job: the teacher's pen on the current page: real-time points (220/221), then the page's strokes (240). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StrokeJobTest {

    @After
    fun leave() {
        // Leaves the room entered by the test so the SDK is not left in a room for the next test.
        EngineSdk.leaveLiveRoom()
    }

    /**
     * Serializes one user data item with UserDataHelper and hands the bytes to LiveEngine.
     */
    private fun deliver(data: IUserData) {
        val out = ByteArrayOutputStream()
        UserDataHelper.write(out, data)
        LiveEngine.deliverUserData(out.toByteArray())
        // The engine handler runs on the main looper, so idling it runs whatever the delivery
        // posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun teachersPenIsDrawnOnTheCurrentPage() {
        val context = RuntimeEnvironment.getApplication()
        AppContext.init(context)
        // Room for episode 3005 from the URI extra, the same id entered below.
        val room = RoomInterface(Bundle().apply { putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/3005") })
        val cornerStone = LiveCornerStonePresenter()
        cornerStone.inject(room)
        // An empty object is enough because every CornerStoneView member has a default.
        cornerStone.attach(object : CornerStoneView {})
        val stroke = StrokeLivePresenter()
        stroke.inject(room)
        val pad = StrokePad(context)
        stroke.attach(StrokePadView(pad))
        // Registered before entering the room so each delivered item reaches the stroke presenter.
        cornerStone.registerUserDataHandler(stroke)
        val engineHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only messages with what 2003 are forwarded, with the user data in obj; others
                // are dropped.
                if (msg.what == 2003) cornerStone.liveControllerCallback.onUserData(msg.obj as IUserData)
            }
        }
        // enterLiveRoom must return 0; its callback wraps the main-looper handler above.
        assertEquals(0, EngineSdk.enterLiveRoom(LiveConfig.Builder().setRoomId(3005).setTeamId(7).setUserId(42).build(), LiveRoomCallback(engineHandler)))

        // the room's state comes first on entry; page states follow it
        deliver(RoomInfo().apply { updateFromProto(UserDatasProto.RoomInfoProto.getDefaultInstance()) })
        // Header naming page 0, the same page the later PageState uses.
        deliver(RealTimeStrokeHeader().apply {
            updateFromProto(UserDatasProto.RealTimeStrokeHeaderProto.newBuilder().setCurrentPageId(0).setPenColor(0xFFFF0000.toInt()).setType(1).build())
        })
        // Three points; the pad's last point is the third, with x 0.4.
        deliver(RealTimeStroke().apply { points.addAll(listOf(WidthPoint(0.1f, 0.1f), WidthPoint(0.2f, 0.3f), WidthPoint(0.4f, 0.5f))) })
        assertEquals(0.4f, pad.composer!!.lastPoint!!.x, 0.001f)

        // the finished stroke comes with the page's state and takes the place of the one in progress
        val track = CommonProto.Track.newBuilder().setTimestamp(11).setPriority(0).setType(1).setColor(1)
            .addPoint(CommonProto.Region.newBuilder().setX(0.1f).setY(0.1f))
            .addPoint(CommonProto.Region.newBuilder().setX(0.4f).setY(0.5f))
        // PageState for page 0 with one finished track whose timestamp is 11.
        deliver(PageState().apply {
            updateFromProto(UserDatasProto.PageStateProto.newBuilder().setPageId(0)
                .setStrokeInfo(UserDatasProto.StrokeInfoProto.newBuilder().setPageId(0).addStrokes(track)).build())
        })
        // The in-progress composer is cleared once the finished stroke arrives.
        assertNull(pad.composer)
        // The pad now holds exactly one stroke, a StrokeReplayer, whose strokeId 11 equals the
        // track's timestamp.
        assertEquals(11L, (pad.strokes.single() as StrokeReplayer).stroke.strokeId)
    }
}
