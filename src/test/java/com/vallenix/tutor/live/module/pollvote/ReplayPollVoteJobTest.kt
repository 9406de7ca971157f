package com.vallenix.tutor.live.module.pollvote

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedor.android.common.util.AppContext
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
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVote
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVoteItem
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.room.PresenterInjector
import com.vallenix.tutor.live.room.annotation.FieldMarker
import com.vallenix.tutor.live.ui.LockableScrollView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.time.Duration

/** Job: the replayed poll vote. Its recorded counts (320 with its 321 items) show on the replay screen's poll vote panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ReplayPollVoteJobTest {

    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var pollVote = PollVotePresenter()
    }

    @Test
    fun recordedPollVoteShowsItsCounts() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val room = RecordedReplay.offlineRoom(4408, 100, "-")
        val vote = PollVote(71).apply { voteItems.add(PollVoteItem("1", 21)) }
        val out = ByteArrayOutputStream().apply { UserDataHelper.write(this, vote) }
        val chunk = ByteBuffer.allocate(64).putInt(7).putInt(2).put(byteArrayOf(1, 2)).putInt(1).putLong(150).putInt(out.size()).put(out.toByteArray())
        java.io.File(ReplayFileHelper.getChunkFilePath(4408, 3, ReplayDataType.USER_DATA, 0)).writeBytes(chunk.array().copyOf(chunk.position()))
        room.lifecycleHelper.episodeLifecycle.value =
            EpisodeReplayInfoV2(4408, 3, 5_000L, null, 0.0, 0L, false, null, MediaMeta(), ControlMeta(null, null, listOf(0L), 0, null), null)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setContentView(R.layout.live_h_activity_large_replay) }
        val presenters = Presenters()
        PresenterInjector.inject(screen, presenters, room, presenters.cornerStone)
        presenters.cornerStone.attach(object : CornerStoneView { })
        val area = screen.findViewById<LockableScrollView>(ViewIds.live_poll_vote_area)
        presenters.pollVote.attach(PollVotePanel(area))

        val player = ReplayController(room).apply { addListener(presenters.cornerStone.replayControllerCallback) }
        player.enterRoom(LiveConfig.Builder().setRoomId(4408).build())
        player.play()
        var waits = 0
        while (area.visibility != View.VISIBLE && waits++ < 120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
        player.stop()
        // the stop's watch-record upload answers on the main looper: let it, so that a later test can upload
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); Thread.sleep(25) }

        assertEquals(View.VISIBLE, area.visibility)
        val row = area.findViewById<View>(ViewIds.container).let { (it as android.view.ViewGroup).getChildAt(3) }
        assertEquals("1", row.findViewById<TextView>(ViewIds.liveChoice).text.toString())
        assertEquals("21", row.findViewById<TextView>(ViewIds.liveCount).text.toString())
    }
}
