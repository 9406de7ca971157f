/*
 * Drives the audio mic flow in a plain FragmentActivity with the large live layout. A
 * LiveMicPresenter with MicModuleView, and a LiveAudioMicPresenter with AudioMicViewImpl
 * registered as its sub-presenter, are joined to a LiveTestRoom for room 3101. Room states are
 * delivered as user data, and what the client sent is read back through sent(). Applying sends
 * ApplyMic, a result for user 42 turns the button into Cancel, an on-mic state raises the engine's
 * input level, and cancelling sends CancelMic before an empty state returns the level to 0.
 */
package com.vallenix.tutor.live.mic

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.ApplyMic
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.ApplyMicResult
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.CancelMic
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.mic.LiveMicPresenter
import com.vallenix.tutor.live.module.mic.MicModuleView
import com.vallenix.tutor.live.module.mic.audiomic.AudioMicViewImpl
import com.vallenix.tutor.live.module.mic.audiomic.LiveAudioMicPresenter
import com.vallenix.tutor.live.module.mic.audiomic.ui.AudioMicPanel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream

/**
 * Job: in an audio mic room (196) the student applies for the mic (186), waits once the teacher's
 * queue takes it (187), speaks with the own mic open once on the mic (236), and cancels (188).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MicApplyJobTest {
    private var room: LiveTestRoom? = null

    @After
    fun leave() {
        room?.leave()
    }

    private fun sent() = LiveEngine.takeSentUserData().map { UserDataHelper.read(ByteArrayInputStream(it)) }

    @Test
    fun applyWaitOnMicAndCancel() {
        val room = LiveTestRoom(3101).also { room = it }
        // Granted before the room joins, because the on-mic step opens the own mic.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val root = activity.findViewById<View>(android.R.id.content)
        val mic = room.join(LiveMicPresenter(), MicModuleView(root, activity))
        val audio = LiveAudioMicPresenter()
        // The audio presenter is registered under the mic presenter before it joins the room with
        // its own view.
        mic.registerSubPresenter(audio)
        room.join(audio, AudioMicViewImpl(AudioMicPanel(root)))
        mic.liveEngineCtrl = room.engine
        LiveTestRoom.waitFor { room.engine.isConnected() }
        // Clears what connecting sent, so the apply click's payload is the only one taken next.
        LiveEngine.takeSentUserData()

        // Turns applying on for the room (two applicants), which makes the audio mic container
        // visible.
        room.deliver(RoomApplyMicState().apply { updateFromProto(UserDatasProto.RoomApplyMicStateProto.newBuilder().setIsOn(true).setApplyCount(2).build()) })
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.audioMicContainer)?.visibility == View.VISIBLE }
        val button = activity.findViewById<TextView>(ViewIds.micApplyBtn)
        button.performClick()
        assertTrue(sent().single() is ApplyMic)

        room.deliver(ApplyMicResult().apply { updateFromProto(UserDatasProto.ApplyMicResultProto.newBuilder().setUserId(42).build()) })
        // The wait tip shows once the result names user 42, and the same button now reads Cancel.
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.micWaitTipView).visibility == View.VISIBLE }
        assertEquals("Cancel", button.text.toString())

        LiveEngine.setVolume(42, 30)
        room.deliver(RoomOnMicState().apply { onMicUsers.add(UserEntry.buildUserEntry(42, "Asha")) })
        LiveTestRoom.waitFor { room.engine.speechInputLevel == 30 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.onMicTipView).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.selfMicOnContainer).visibility)
        // A width above 0 shows the name view was laid out.
        assertTrue(activity.findViewById<View>(ViewIds.nickNameView).width > 0)

        button.performClick()
        // The cancel names user 42 as its target.
        assertEquals(42, (sent().single() as CancelMic).targetUserEntry?.userId)
        // An on-mic state with no users takes 42 off the mic, which brings the speech input level
        // back to 0.
        room.deliver(RoomOnMicState())
        LiveTestRoom.waitFor { room.engine.speechInputLevel == 0 }
        assertEquals(0, room.engine.speechInputLevel)
    }
}
