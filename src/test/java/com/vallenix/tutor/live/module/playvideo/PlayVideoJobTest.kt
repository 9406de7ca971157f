/*
 * Wires the corner stone and video presenters to one room interface, enters an engine room with a
 * handler that passes user data to the corner stone, and delivers a room info carrying an in-room
 * teacher and a playing state for widget 5/9. The UI calls are recorded in order: the state alone
 * only shows loading, and the video shows once a key frame from the teacher's id arrives. The
 * corner stone registers the video presenter as a user data handler, which is how the delivered
 * room info reaches it.
 */
package com.vallenix.tutor.live.module.playvideo

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.elmedor.android.common.util.AppContext
import com.google.protobuf.ByteString
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.engine.LiveEngineImpl
import com.vallenix.tutor.live.engine.LiveRoomCallback
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** Job: the course video (widget 5/9) plays in the room once the teacher's stream sends a key frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayVideoJobTest {
    /**
     * Records the UI calls in order, so the assertions check both which calls were made and their
     * sequence.
     */
    private val shown = mutableListOf<String>()

    @After
    fun leave() {
        // Leaves the engine room so the next test can enter its own.
        EngineSdk.leaveLiveRoom()
    }

    @Test
    fun courseVideoShowsAfterTheTeachersKeyFrame() {
        val context = RuntimeEnvironment.getApplication()
        AppContext.init(context)
        val room = RoomInterface(Bundle().apply {
            putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/3006")
            // The teacher id 900 here is the user id the key frame below comes from.
            putString("liveEpisode", "{\"id\":3006,\"teacher\":{\"id\":900}}")
        })
        val cornerStone = LiveCornerStonePresenter()
        cornerStone.inject(room)
        cornerStone.attach(object : CornerStoneView {})
        val engine = LiveEngineImpl()
        val video = LivePlayVideoPresenter()
        video.inject(room)
        // The presenter drives video through this engine object instead of creating its own.
        video.videoCtrl = engine
        val renderView = View(context)
        video.attach(object : PlayVideoUi {
            override fun getRenderView() = renderView
            override fun showLoading() { shown.add("loading") }
            override fun showVideo() { shown.add("video") }
            override fun hideVideo() { shown.add("hidden") }
        })
        // Without this registration the corner stone would receive the room info but not pass it
        // on to the video presenter.
        cornerStone.registerUserDataHandler(video)
        val engineHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only messages whose what is 2003 are forwarded, with their obj as user data; all
                // others are dropped.
                if (msg.what == 2003) cornerStone.liveControllerCallback.onUserData(msg.obj as IUserData)
            }
        }
        // Zero is the success value asserted for entering the room with room 3006, team 7 and user
        // 42.
        assertEquals(0, EngineSdk.enterLiveRoom(LiveConfig.Builder().setRoomId(3006).setTeamId(7).setUserId(42).build(), LiveRoomCallback(engineHandler)))
        // Runs whatever entering the room posted to the main looper before the room info is
        // delivered.
        shadowOf(Looper.getMainLooper()).idle()

        // the room: the teacher is in, the course video widget says playing
        val info = RoomInfo()
        info.updateFromProto(UserDatasProto.RoomInfoProto.newBuilder()
            .setMembership(UserDatasProto.MembershipProto.newBuilder().setIsTeacherInRoom(true))
            .addWidgetStates(CommonProto.IndexedItem.newBuilder()
                .setLocation(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(9))
                .setPayload(ByteString.copyFromUtf8("{\"status\":1}")))
            .build())
        val out = ByteArrayOutputStream()
        UserDataHelper.write(out, info)
        LiveEngine.deliverUserData(out.toByteArray())
        // The engine hands user data to the handler through the main looper, so nothing reaches
        // the presenter until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // A playing state with the teacher in the room shows loading only; the video waits for a
        // key frame.
        assertEquals(listOf("loading"), shown)

        // the engine reports the teacher's first video key frame
        video.liveControllerCallback.onVideoKeyframeReceived(900, 1)
        assertEquals(listOf("loading", "video"), shown)
    }
}
