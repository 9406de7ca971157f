package com.vallenix.tutor.live

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.tutor.live.common.data.episode.ControlMeta
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.common.data.episode.MediaMeta
import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import com.vallenix.tutor.live.engine.ReplayController
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.room.PresenterInjector
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/**
 * Writes [records] (time in ms to user data) as the recorded chunk of episode [episodeId] in [room] (its media [mediaMeta]),
 * opens the replay's layout, injects [presenters] (whose [cornerStone] hands on the user data), lets [join] attach them to the
 * layout's root (the replay's controller its receiver), and plays the recording until [done] holds for the root (at most 5 s).
 * Returns the replay's activity.
 */
internal fun playRecording(episodeId: Int, records: List<Pair<Long, IUserData>>, presenters: Any, cornerStone: ReplayCornerStonePresenter,
                           join: ReplayController.(View) -> Unit, room: RoomInterface = RecordedReplay.offlineRoom(episodeId, 100, "-"),
                           mediaMeta: MediaMeta = MediaMeta(), done: (View) -> Boolean): FragmentActivity {
    val chunk = ByteBuffer.allocate(1024).putInt(7).putInt(2).put(byteArrayOf(1, 2)).putInt(records.size)
    for ((time, data) in records) {
        val packet = ByteArrayOutputStream().also { UserDataHelper.write(it, data) }
        chunk.putLong(time).putInt(packet.size()).put(packet.toByteArray())
    }
    File(ReplayFileHelper.getChunkFilePath(episodeId, 3, ReplayDataType.USER_DATA, 0)).writeBytes(chunk.array().copyOf(chunk.position()))
    room.lifecycleHelper.episodeLifecycle.value = EpisodeReplayInfoV2(episodeId, 3, 10_000L, null, 0.0, 0L, false, null, mediaMeta,
        ControlMeta(null, null, listOf(0L), 0, null), null)

    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.setContentView(R.layout.live_h_activity_large_replay)
    val root = activity.findViewById<View>(android.R.id.content)
    PresenterInjector.inject(activity, presenters, room, cornerStone)
    cornerStone.attach(object : CornerStoneView { })
    val controller = ReplayController(room)
    controller.addListener(cornerStone.replayControllerCallback)
    controller.join(root)

    controller.enterRoom(LiveConfig.Builder().setRoomId(episodeId).build())
    controller.play()
    idle(200) { done(root) }
    controller.stop()
    // the watch record that the stop uploads ends on this looper: one left running would hold back the next test's
    idle(60) { false }
    return activity
}

/** Runs the main looper 25 ms at a time, at most [times] times, until [done]. */
internal fun idle(times: Int, done: () -> Boolean) {
    for (i in 0 until times) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        Thread.sleep(25)
    }
}
