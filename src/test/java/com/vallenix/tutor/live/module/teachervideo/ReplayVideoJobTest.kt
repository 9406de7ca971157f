/*
 * Two tests replay a short recording through the teacher-video and course-video presenters and
 * check which containers end up visible. The shared play helper starts the backend, builds an
 * offline room, writes one video RTP chunk file and hands the records, 100 ms apart, to
 * playRecording. In its setup lambda the presenters are attached to views on the played activity's
 * root. The lambda's receiver becomes both presenters' controller and carries both replay
 * callbacks.
 */
package com.vallenix.tutor.live.module.teachervideo

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.google.protobuf.ByteString
import com.vallenix.tutor.live.RecordedReplay
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.data.episode.MediaMeta
import com.vallenix.tutor.live.common.data.episode.ReplayDataType
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.WidgetStateData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.frog.FrogLoggerFactory
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.module.playvideo.PlayVideoView
import com.vallenix.tutor.live.module.playvideo.ReplayPlayVideoPresenter
import com.vallenix.tutor.live.playRecording
import com.vallenix.tutor.live.room.annotation.FieldMarker
import com.vallenix.tutor.live.ui.FloatingViewHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer

/**
 * Jobs: replay teacher video and replay course video. A recording's room state (128, the teacher in) and the
 * teacher's camera stream (video RTP chunk, whose first frame the replay engine reports) play the teacher video
 * when she sends, and the course video when its widget (5/9) is playing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ReplayVideoJobTest {

    /**
     * Holds the three replay presenters that playRecording receives along with cornerStone.
     * JvmField makes each one a plain public field instead of a property with accessors.
     */
    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var teacherVideo = ReplayTeacherVideoPresenter()
        @FieldMarker @JvmField var playVideo = ReplayPlayVideoPresenter()
    }

    /**
     * This builder is shared by both tests, and teacherVideoPlaysCameraStream changes it in place.
     * JUnit creates a new test instance for each test, so courseVideoPlays starts without the
     * video-sending flag.
     */
    private val teacherIn = UserDatasProto.RoomInfoProto.newBuilder().setTeacherCameraAvailable(true)
        .setMembership(UserDatasProto.MembershipProto.newBuilder().setIsTeacherInRoom(true))

    @Test
    fun teacherVideoPlaysCameraStream() {
        val activity = play(4407, RoomInfo().apply { updateFromProto(teacherIn.setTeacherVideoSending(true).build()) })
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.liveInnerVideoContainer).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.liveCameraStatusView).visibility)
    }

    @Test
    fun courseVideoPlays() {
        // A widget state at x 5, y 9 whose payload status 1 marks the course video as playing.
        val playing = CommonProto.IndexedItem.newBuilder().setPayload(ByteString.copyFromUtf8("{\"status\":1}"))
            .setLocation(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(9)).build()
        val activity = play(4408, RoomInfo().apply { updateFromProto(teacherIn.build()) },
            WidgetState<WidgetStateData>().apply { updateFromProto(playing) })
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.liveVideoPlayContainer).visibility)
    }

    /** Records [records] (100 ms apart) and a video packet every 100 ms, and plays them in the replay's video modules. */
    private fun play(episodeId: Int, vararg records: ProtoWrapper<*>): FragmentActivity {
        BackendStandIn.start()
        val room = RecordedReplay.offlineRoom(episodeId, 100, "-")
        // The buffer holds two header ints, then 30 packets of 24 bytes each. Each packet is an
        // 8-byte time of 100 ms times i (100 to 3000), an int 12 equal to the data size that
        // follows, and 12 data bytes. That is 728 bytes in all.
        val video = ByteBuffer.allocate(1024).putInt(7).putInt(30)
        for (i in 1..30) video.putLong(100L * i).putInt(12).put(ByteArray(12).also { it[0] = 0x80.toByte() })
        // Only the 728 written bytes are saved, not the buffer's unused tail. Chunk index 0
        // matches the single videoRtpChunks entry passed below.
        File(ReplayFileHelper.getChunkFilePath(episodeId, 3, ReplayDataType.VIDEO_RTP, 0)).writeBytes(video.array().copyOf(video.position()))
        val presenters = Presenters()
        var waits = 0
        // The first record plays at 100 ms and the second at 200 ms. The final lambda counts its
        // calls and returns true from the 61st call on.
        return playRecording(episodeId, records.mapIndexed { i, data -> 100L * (i + 1) to data }, presenters, presenters.cornerStone, { root ->
            presenters.playVideo.attach(PlayVideoView(root))
            presenters.teacherVideo.init()
            object : ReplayTeacherVideoHolder(root.findViewById(ViewIds.live_container), presenters.teacherVideo,
                FrogLoggerFactory.create("test"), episodeId, FloatingViewHost()) {
                override fun onSelectedChanged(selected: Boolean) {}
            }
            // The lambda's receiver becomes the teacher presenter's engine control and the
            // play-video presenter's video control before both callbacks are added as its
            // listeners.
            presenters.teacherVideo.setReplayEngineCtrl(this)
            presenters.playVideo.videoCtrl = this
            addListener(presenters.teacherVideo.replayControllerCallback)
            addListener(presenters.playVideo.replayControllerCallback)
        }, room, MediaMeta(videoRtpChunks = listOf(0L))) { ++waits > 60 }
    }
}
