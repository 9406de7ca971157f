/*
 * Checks, under Robolectric, that a recorded audio mic session replays into the audio mic panel.
 * The test builds two recorded states, an open apply-mic state and an on-mic list holding one
 * classmate. It passes them, each with a timestamp, to playRecording along with a Presenters
 * holder. The setup lambda registers the audio mic sub-presenter under the mic presenter and
 * attaches its panel to the room root. Playback stops once the nickname view reads the classmate's
 * name, and the asserts then read the container, the name and the apply button.
 */
package com.vallenix.tutor.live.mic

import android.view.View
import android.widget.TextView
import com.elmedor.pigeon.app.TutorHostApplication
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.module.mic.ReplayMicPresenter
import com.vallenix.tutor.live.module.mic.audiomic.AudioMicViewImpl
import com.vallenix.tutor.live.module.mic.audiomic.ReplayAudioMicPresenter
import com.vallenix.tutor.live.module.mic.audiomic.ui.AudioMicPanel
import com.vallenix.tutor.live.playRecording
import com.vallenix.tutor.live.room.annotation.FieldMarker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: replay mic rendering. A recorded audio mic (196) with a classmate on it (236) shows the classmate in the replay's mic panel, which offers no apply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ReplayMicJobTest {

    /**
     * A fresh holder is made per test, so no presenter state carries from one run to the next;
     * playRecording gets the whole holder and cornerStone on its own as well.
     */
    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var mic = ReplayMicPresenter()
        @FieldMarker @JvmField var audioMic = ReplayAudioMicPresenter()
    }

    @Test
    fun recordedMicShowsClassmate() {
        // Only isOn is set here; the video mic tests also set micType 2.
        val applyState = RoomApplyMicState().apply { updateFromProto(UserDatasProto.RoomApplyMicStateProto.newBuilder().setIsOn(true).build()) }
        val onMic = RoomOnMicState().apply { onMicUsers.add(UserEntry.buildUserEntry(1002, "Ravi")) }
        val presenters = Presenters()
        // The records are stamped at 100 ms and 200 ms, so the apply state plays before the on-mic
        // list. The last lambda is the stop condition: the ?. calls make it false while the
        // nickname view is not yet there, and it turns true once that view reads Ravi.
        val activity = playRecording(4406, listOf(100L to applyState, 200L to onMic), presenters, presenters.cornerStone, { root ->
            presenters.mic.registerSubPresenter(presenters.audioMic)
            // The panel is built on the root the setup lambda receives, so the asserts below find
            // its views through the activity.
            presenters.audioMic.attach(AudioMicViewImpl(AudioMicPanel(root)))
        }) { it.findViewById<TextView>(ViewIds.nickNameView)?.text?.toString() == "Ravi" }

        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.audioMicContainer).visibility)
        assertEquals("Ravi", activity.findViewById<TextView>(ViewIds.nickNameView).text.toString())
        // The apply button is GONE rather than INVISIBLE: the replay panel offers no apply.
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.micApplyBtn).visibility)
    }
}
