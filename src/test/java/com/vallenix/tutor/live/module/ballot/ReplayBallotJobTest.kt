package com.vallenix.tutor.live.module.ballot

import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.tutor.live.RecordedReplay
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.data.episode.ControlMeta
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.common.data.episode.MediaMeta
import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import com.vallenix.tutor.live.data.ballot.Choice
import com.vallenix.tutor.live.engine.ReplayController
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.StartBallot
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.network.api.BallotApi
import com.vallenix.tutor.live.room.PresenterInjector
import com.vallenix.tutor.live.room.annotation.FieldMarker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/** Job: replay ballot with own vote. The recorded ballot (216) shows in the replay with the option the student voted in class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ReplayBallotJobTest {

    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var ballot = ReplayBallotPresenter()
    }

    @Test
    fun recordedBallotShowsOwnVote() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        runBlocking { BallotApi().submitVote(4405, 66, Choice(listOf("C"))) }
        val room = RecordedReplay.offlineRoom(4405, 100, "-")
        val packet = ByteArrayOutputStream()
        UserDataHelper.write(packet, StartBallot().apply {
            updateFromProto(UserDatasProto.StartBallotProto.newBuilder().setBallotId(66).setBallotType(1).build())
        })
        val chunk = ByteBuffer.allocate(256).putInt(7).putInt(2).put(byteArrayOf(1, 2)).putInt(1)
            .putLong(100).putInt(packet.size()).put(packet.toByteArray())
        File(ReplayFileHelper.getChunkFilePath(4405, 3, ReplayDataType.USER_DATA, 0)).writeBytes(chunk.array().copyOf(chunk.position()))
        val info = EpisodeReplayInfoV2(4405, 3, 10_000L, null, 0.0, 0L, false, null, MediaMeta(),
            ControlMeta(null, null, listOf(0L), 0, null), null)
        room.lifecycleHelper.episodeLifecycle.value = info

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = ViewIds.live_ballot_container }
        activity.setContentView(container)
        val presenters = Presenters()
        PresenterInjector.inject(activity, presenters, room, presenters.cornerStone)
        presenters.cornerStone.attach(object : CornerStoneView { })
        presenters.ballot.init()
        presenters.ballot.attach(BallotViewContainer(container).apply { voteSubmitted = true })
        room.handler.sendMessage(Message.obtain().apply { what = 11; obj = info })
        idle { BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-inroom-gateway/android/episodes/4405/votes") } }
        idle { false }

        val controller = ReplayController(room)
        controller.addListener(presenters.cornerStone.replayControllerCallback)
        controller.enterRoom(LiveConfig.Builder().setRoomId(4405).build())
        controller.play()
        idle { activity.findViewById<View>(ViewIds.live_option_c)?.findViewById<View>(ViewIds.live_option_icon)?.isSelected == true }
        controller.stop()
        idle { false }

        assertTrue(activity.findViewById<View>(ViewIds.live_option_c).findViewById<View>(ViewIds.live_option_icon).isSelected)
    }

    private fun idle(done: () -> Boolean) {
        for (i in 0 until 60) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
    }
}
