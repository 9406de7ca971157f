package com.vallenix.tutor.live.module.keynote

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.pdfrender.ShadowPdfRenderer
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.RecordedReplay
import com.vallenix.tutor.live.common.data.episode.ControlMeta
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.common.data.episode.MediaMeta
import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import com.vallenix.tutor.live.data.PageType
import com.vallenix.tutor.live.engine.ReplayController
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageTo
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.module.keynote.download.OnlineKeynoteDownloader
import com.vallenix.tutor.live.module.keynote.mvp.KeynotePresenter
import com.vallenix.tutor.live.module.keynote.mvp.KeynoteView
import com.vallenix.tutor.live.module.keynote.mvp.ReplayKeynotePresenter
import com.vallenix.tutor.live.room.PresenterInjector
import com.vallenix.tutor.live.room.annotation.FieldMarker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/** Job: the replay's keynote. The recorded keynote (144), pages 31 and 32 of one PDF, is downloaded and its page shown; the recorded page turn (148) shows page 32. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class, shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReplayKeynoteJobTest {

    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var keynote = ReplayKeynotePresenter()
    }

    @Test
    fun recordedPagesAreShownAndTurned() {
        val section = UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1)
        for (index in 0..1) section.addPages(UserDatasProto.PageMessage.newBuilder().setId(31 + index)
            .setPageType(PageType.PDF.value).setResourceId(if (index == 0) "kn-4301-a" else "kn-4301-b").setResourceIndex(index))
        val keynote = KeynoteInfo().apply {
            updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(1).setCurrentPageId(31).addSections(section).build())
        }
        val presenters = Presenters()
        val rendered = mutableListOf<Int>()
        BackendStandIn.start()
        playRecording(4407, listOf(100L to keynote, 2500L to PageTo().apply { pageId = 32 }), presenters, presenters.cornerStone, { root ->
            presenters.keynote.init(object : KeynotePresenter.PageCallback() {
                override fun onPageRendered(pageId: Int) { rendered.add(pageId) }
                override fun onPageLoad(pageId: Int, isDegraded: Boolean) {}
            })
            presenters.keynote.attach(KeynoteView(root))
        }) { 32 in rendered }
        // the room's downloader outlives the room: a page asked for in the next one would join it
        OnlineKeynoteDownloader.current = null

        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /keynote-files/4407/kn-4301-a?") })
        assertEquals(listOf(31, 32), rendered.distinct())
    }
}

/**
 * Writes [records] (time in ms to user data) as the recorded chunk of episode [episodeId], opens the replay's layout,
 * injects [presenters] (whose [cornerStone] hands on the user data), lets [join] attach them to the layout's root,
 * and plays the recording until [done] (at most 5 s).
 */
internal fun playRecording(episodeId: Int, records: List<Pair<Long, IUserData>>, presenters: Any, cornerStone: ReplayCornerStonePresenter,
                           join: (View) -> Unit, done: () -> Boolean) {
    val room = RecordedReplay.offlineRoom(episodeId, 100, "-")
    val chunk = ByteBuffer.allocate(1024).putInt(7).putInt(2).put(byteArrayOf(1, 2)).putInt(records.size)
    for ((time, data) in records) {
        val packet = ByteArrayOutputStream().also { UserDataHelper.write(it, data) }
        chunk.putLong(time).putInt(packet.size()).put(packet.toByteArray())
    }
    File(ReplayFileHelper.getChunkFilePath(episodeId, 3, ReplayDataType.USER_DATA, 0)).writeBytes(chunk.array().copyOf(chunk.position()))
    room.lifecycleHelper.episodeLifecycle.value = EpisodeReplayInfoV2(episodeId, 3, 10_000L, null, 0.0, 0L, false, null, MediaMeta(),
        ControlMeta(null, null, listOf(0L), 0, null), null)

    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.setContentView(R.layout.live_h_activity_large_replay)
    PresenterInjector.inject(activity, presenters, room, cornerStone)
    cornerStone.attach(object : CornerStoneView { })
    join(activity.findViewById(android.R.id.content))

    val controller = ReplayController(room)
    controller.addListener(cornerStone.replayControllerCallback)
    controller.enterRoom(LiveConfig.Builder().setRoomId(episodeId).build())
    controller.play()
    idle(200, done)
    controller.stop()
    // the watch record that the stop uploads ends on this looper: one left running would hold back the next test's
    idle(60) { false }
}

private fun idle(times: Int, done: () -> Boolean) {
    for (i in 0 until times) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        Thread.sleep(25)
    }
}
