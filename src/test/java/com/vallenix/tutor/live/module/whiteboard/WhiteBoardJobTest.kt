/*
 * Wires a corner stone presenter and a white board presenter to one room for episode 3004, with
 * the white board registered as the corner stone's user data handler. The test enters the engine's
 * live room with a callback whose handler forwards message 2003 to the corner stone. Each send
 * writes user data to bytes, delivers them through LiveEngine and idles the main looper, so
 * handlers have run before the next assertion. The test then opens the board on page 7, sends a
 * stroke header for that page and closes the board again.
 */
package com.vallenix.tutor.live.module.whiteboard

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import com.elmedor.android.common.util.AppContext
import com.google.protobuf.ByteString
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.LiveRoomCallback
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.WhiteBoardStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStrokeHeader
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.vallenix.tutor.live.ui.widget.StrokePad
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** Job: the room's white board widget state (org 5, widget 21) opens and closes the white board; the teacher writes on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhiteBoardJobTest {

    @After
    fun leave() {
        // Leaves the live room entered through EngineSdk, so the next test does not start inside
        // it.
        EngineSdk.leaveLiveRoom()
    }

    private fun sendState(json: String) {
        val state = WidgetState<WhiteBoardStateWidgetData>()
        // Location x 5, y 21 addresses the white board widget, and the JSON goes in unchanged as
        // the payload.
        state.updateFromProto(CommonProto.IndexedItem.newBuilder()
            .setLocation(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(21))
            .setPayload(ByteString.copyFromUtf8(json)).build())
        send(state)
    }

    private fun send(data: IUserData) {
        val out = ByteArrayOutputStream()
        UserDataHelper.write(out, data)
        LiveEngine.deliverUserData(out.toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun boardFollowsTheTeachersWidgetState() {
        val context = RuntimeEnvironment.getApplication()
        AppContext.init(context)
        val root = FrameLayout(context)
        // The board starts hidden, so a visible board shows that the opening state reached it.
        val board = StrokePad(context).apply { id = ViewIds.live_white_board; visibility = View.GONE }
        root.addView(board)
        val room = RoomInterface(Bundle().apply { putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/3004") })
        val cornerStone = LiveCornerStonePresenter()
        cornerStone.inject(room)
        cornerStone.attach(object : CornerStoneView {})
        val whiteBoard = WhiteBoardPresenter()
        whiteBoard.inject(room)
        val view = WhiteBoardView(root, View(context))
        whiteBoard.attach(view)
        cornerStone.registerUserDataHandler(whiteBoard)
        val engineHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only message 2003 is passed on, as user data, to the corner stone, which hands
                // it to the registered white board.
                if (msg.what == 2003) cornerStone.liveControllerCallback.onUserData(msg.obj as IUserData)
            }
        }
        assertEquals(0, EngineSdk.enterLiveRoom(LiveConfig.Builder().setRoomId(3004).setTeamId(7).setUserId(42).build(), LiveRoomCallback(engineHandler)))

        sendState("{\"state\":1,\"strokePageId\":7,\"widthRatio\":0.5,\"heightRatio\":0.5}")
        assertEquals(View.VISIBLE, board.visibility)
        assertEquals(7, view.strokePageId)
        // A real-time stroke header whose current page 7 equals the open page gives the board a
        // composer.
        send(RealTimeStrokeHeader().apply { updateFromProto(UserDatasProto.RealTimeStrokeHeaderProto.newBuilder().setCurrentPageId(7).build()) })
        assertNotNull(board.composer)

        sendState("{\"state\":0}")
        assertEquals(View.GONE, board.visibility)
        // Closing with state 0 hides the board and resets the page id to -1.
        assertEquals(-1, view.strokePageId)
    }
}
