package com.vallenix.tutor.live.module.chatballot

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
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
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.chatballot.api.ChatBallotApi
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.room.PresenterInjector
import com.vallenix.tutor.live.room.annotation.FieldMarker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.DataOutputStream
import java.io.File
import java.time.Duration

/**
 * Job: the replayed chat ballot. Its recorded state (11001, widget 5/22, A or B) shows as the replay plays it,
 * joined as the replay screen joins it, with the pillars' counts and the own vote the backend kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ChatBallotReplayJobTest {

    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var chatBallot = ChatBallotReplayPresenter()
    }

    @Test
    fun replayedBallotShowsTheOwnVote() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        val room = RecordedReplay.offlineRoom(4407, 100, "-")
        runBlocking { ChatBallotApi().vote(4407, room.roomConfig.teamId, 61, listOf("B")) }
        // the recording: one packet at 200 ms, the chat ballot's widget state
        val packet = java.io.ByteArrayOutputStream().also { UserDataHelper.write(it, LiveTestRoom.state(5, 22, "{\"ballotId\":61,\"type\":102}")) }
        File(ReplayFileHelper.getChunkFilePath(4407, 3, ReplayDataType.USER_DATA, 0)).outputStream().use {
            DataOutputStream(it).apply { writeInt(7); writeInt(2); write(byteArrayOf(1, 2)); writeInt(1); writeLong(200); writeInt(packet.size()) }.write(packet.toByteArray())
        }
        room.lifecycleHelper.episodeLifecycle.value = EpisodeReplayInfoV2(4407, 3, 10_000L, null, 0.0, 0L, false, null,
            MediaMeta(), ControlMeta(null, null, listOf(0L), 0, null), null)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_replay)
        val presenters = Presenters()
        PresenterInjector.inject(activity, presenters, room, presenters.cornerStone)
        presenters.cornerStone.attach(object : CornerStoneView { })
        val root = activity.findViewById<View>(ViewIds.live_chat_ballot_root)
        presenters.chatBallot.attach(ChatBallotViewImpl(root, presenters.chatBallot))
        val controller = ReplayController(room)
        controller.addListener(presenters.cornerStone.replayControllerCallback)
        controller.enterRoom(LiveConfig.Builder().setRoomId(4407).build())
        controller.play()
        val pillar = root.findViewById<View>(ViewIds.choice2Pillar)
        for (i in 0 until 120) {
            if (pillar.findViewById<TextView>(ViewIds.voteCountView).text.toString() == "1") break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
        controller.stop()
        // the stop's watch-record upload answers on the main looper: let it, so that a later test can upload
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); Thread.sleep(25) }

        assertEquals(View.VISIBLE, root.visibility)
        assertEquals("B", pillar.findViewById<TextView>(ViewIds.textOnPillar).text.toString())
        assertEquals(View.VISIBLE, pillar.findViewById<View>(ViewIds.votedIconView).visibility)
        assertEquals("1", pillar.findViewById<TextView>(ViewIds.voteCountView).text.toString())
    }
}
