package com.vallenix.tutor.live.mic

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.app.TutorHostApplication
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.RecordedReplay
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.data.episode.ControlMeta
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.common.data.episode.MediaMeta
import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import com.vallenix.tutor.live.engine.ReplayController
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.module.mic.ReplayMicPresenter
import com.vallenix.tutor.live.module.mic.audiomic.AudioMicViewImpl
import com.vallenix.tutor.live.module.mic.audiomic.ReplayAudioMicPresenter
import com.vallenix.tutor.live.module.mic.audiomic.ui.AudioMicPanel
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

/** Job: replay mic rendering. A recorded audio mic (196) with a classmate on it (236) shows the classmate in the replay's mic panel, which offers no apply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ReplayMicJobTest {

    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var mic = ReplayMicPresenter()
        @FieldMarker @JvmField var audioMic = ReplayAudioMicPresenter()
    }

    @Test
    fun recordedMicShowsClassmate() {
        val room = RecordedReplay.offlineRoom(4406, 100, "-")
        val chunk = ByteBuffer.allocate(256).putInt(7).putInt(2).put(byteArrayOf(1, 2)).putInt(2)
        val applyState = RoomApplyMicState().apply { updateFromProto(UserDatasProto.RoomApplyMicStateProto.newBuilder().setIsOn(true).build()) }
        val onMic = RoomOnMicState().apply { onMicUsers.add(UserEntry.buildUserEntry(1002, "Ravi")) }
        for ((time, data) in listOf(100L to applyState, 200L to onMic)) {
            val packet = ByteArrayOutputStream().also { UserDataHelper.write(it, data) }
            chunk.putLong(time).putInt(packet.size()).put(packet.toByteArray())
        }
        File(ReplayFileHelper.getChunkFilePath(4406, 3, ReplayDataType.USER_DATA, 0)).writeBytes(chunk.array().copyOf(chunk.position()))
        room.lifecycleHelper.episodeLifecycle.value = EpisodeReplayInfoV2(4406, 3, 10_000L, null, 0.0, 0L, false, null, MediaMeta(),
            ControlMeta(null, null, listOf(0L), 0, null), null)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_replay)
        val presenters = Presenters()
        PresenterInjector.inject(activity, presenters, room, presenters.cornerStone)
        presenters.cornerStone.attach(object : CornerStoneView { })
        presenters.mic.registerSubPresenter(presenters.audioMic)
        presenters.audioMic.attach(AudioMicViewImpl(AudioMicPanel(activity.findViewById(android.R.id.content))))

        val controller = ReplayController(room)
        controller.addListener(presenters.cornerStone.replayControllerCallback)
        controller.enterRoom(LiveConfig.Builder().setRoomId(4406).build())
        controller.play()
        for (i in 0 until 60) {
            if (activity.findViewById<TextView>(ViewIds.nickNameView)?.text?.toString() == "Ravi") break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
        controller.stop()
        // the stop's watch-record upload answers on the main looper: let it, so that a later test can upload
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); Thread.sleep(25) }

        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.audioMicContainer).visibility)
        assertEquals("Ravi", activity.findViewById<TextView>(ViewIds.nickNameView).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.micApplyBtn).visibility)
    }
}
