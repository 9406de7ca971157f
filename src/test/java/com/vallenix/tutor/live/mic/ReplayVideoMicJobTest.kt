package com.vallenix.tutor.live.mic

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.app.TutorHostApplication
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.RecordedReplay
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.data.episode.ControlMeta
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.common.data.episode.MediaMeta
import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import com.vallenix.tutor.live.engine.ReplayController
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.module.mic.ReplayMicPresenter
import com.vallenix.tutor.live.module.mic.videomic.ReplayVideoMicPresenter
import com.vallenix.tutor.live.module.mic.videomic.VideoMicViewImpl
import com.vallenix.tutor.live.module.mic.videomic.group.GroupVideoMicViewImpl
import com.vallenix.tutor.live.module.mic.videomic.group.ReplayGroupVideoMicPresenter
import com.vallenix.tutor.live.module.mic.videomic.ui.VideoMicPanelView
import com.vallenix.tutor.live.room.PresenterInjector
import com.vallenix.tutor.live.room.annotation.FieldMarker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/**
 * Jobs: replay video mic and replay group video mic. A recorded video mic (196, type 2) shows the classmate
 * on it (236) in the replay's video mic panel; with the group mic open (widget 5/20) the group's slots show them.
 * Neither offers an apply in the replay (the panels' apply buttons showed with nothing hearing them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ReplayVideoMicJobTest {

    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var mic = ReplayMicPresenter()
        @FieldMarker @JvmField var videoMic = ReplayVideoMicPresenter()
        @FieldMarker @JvmField var groupVideoMic = ReplayGroupVideoMicPresenter()
    }

    private val videoMicState = RoomApplyMicState().apply { updateFromProto(UserDatasProto.RoomApplyMicStateProto.newBuilder().setIsOn(true).setMicType(2).build()) }

    /** Plays the recorded [records] (one every 100 ms) in the replay room until [shown] holds; returns the room's view. */
    private fun play(episodeId: Int, records: List<IUserData>, shown: (View) -> Boolean): View {
        val room = RecordedReplay.offlineRoom(episodeId, 100, "-")
        val chunk = ByteBuffer.allocate(512).putInt(7).putInt(2).put(byteArrayOf(1, 2)).putInt(records.size)
        records.forEachIndexed { i, data ->
            val packet = ByteArrayOutputStream().also { UserDataHelper.write(it, data) }
            chunk.putLong(100L * (i + 1)).putInt(packet.size()).put(packet.toByteArray())
        }
        File(ReplayFileHelper.getChunkFilePath(episodeId, 3, ReplayDataType.USER_DATA, 0)).writeBytes(chunk.array().copyOf(chunk.position()))
        room.lifecycleHelper.episodeLifecycle.value = EpisodeReplayInfoV2(episodeId, 3, 10_000L, null, 0.0, 0L, false, null, MediaMeta(),
            ControlMeta(null, null, listOf(0L), 0, null), null)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_replay)
        val root = activity.findViewById<View>(android.R.id.content)
        val presenters = Presenters()
        PresenterInjector.inject(activity, presenters, room, presenters.cornerStone)
        presenters.cornerStone.attach(object : CornerStoneView { })
        presenters.mic.registerSubPresenter(presenters.videoMic)
        presenters.mic.registerSubPresenter(presenters.groupVideoMic)
        presenters.videoMic.attach(VideoMicViewImpl(VideoMicPanelView(root)))
        presenters.groupVideoMic.attach(GroupVideoMicViewImpl(root))

        val controller = ReplayController(room)
        controller.addListener(presenters.cornerStone.replayControllerCallback)
        controller.enterRoom(LiveConfig.Builder().setRoomId(episodeId).build())
        controller.play()
        for (i in 0 until 80) {
            if (shown(root)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
        controller.stop()
        return root
    }

    private fun names(view: View, name: String) = ArrayList<View>().also { view.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.size

    @Test
    fun recordedVideoMicShowsClassmate() {
        val onMic = RoomOnMicState().apply { updateFromProto(UserDatasProto.RoomOnMicStateProto.newBuilder().addOnMicUsers(UserEntry.buildUserEntry(1002, "Ravi").toProto()).build()) }
        val root = play(4407, listOf(videoMicState, onMic)) { it.findViewById<View>(ViewIds.videoMicPanelView)?.let { p -> names(p, "Ravi") } == 1 }

        assertEquals(View.VISIBLE, root.findViewById<View>(ViewIds.videoMicPanelView).visibility)
        assertEquals(1, names(root.findViewById(ViewIds.videoMicPanelView), "Ravi"))
        assertEquals(View.INVISIBLE, root.findViewById<View>(ViewIds.applyBtn).visibility)
    }

    @Test
    fun recordedGroupVideoMicShowsClassmates() {
        val onMic = RoomOnMicState().apply { updateFromProto(UserDatasProto.RoomOnMicStateProto.newBuilder()
            .addOnMicUsers(UserEntry.buildUserEntry(1002, "Ravi").toProto()).addOnMicUsers(UserEntry.buildUserEntry(1009, "Kiran").toProto()).build()) }
        val groupOpen = LiveTestRoom.state(5, 20, "{\"groupMicOpen\":true,\"micOpenUserIds\":[1002]}")
        val root = play(4408, listOf(videoMicState, groupOpen, onMic)) { names(it.findViewById(ViewIds.groupVideoMicContainer), "Kiran") == 1 }

        val group = root.findViewById<View>(ViewIds.groupVideoMicContainer)
        assertEquals(View.VISIBLE, group.visibility)
        assertEquals(listOf(1, 1), listOf(names(group, "Ravi"), names(group, "Kiran")))
        assertEquals(View.GONE, group.findViewById<View>(ViewIds.applyMicBtn).visibility)
    }
}
