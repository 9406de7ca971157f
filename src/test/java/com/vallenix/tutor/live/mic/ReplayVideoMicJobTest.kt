/*
 * Checks that recorded video mic sessions replay into the single video mic panel and into the
 * group video mic slots. Both tests go through play, which stamps each record at 100 ms steps and
 * hands it to playRecording. The setup lambda registers both the single and the group
 * sub-presenter under the mic presenter and attaches their views to the room root. Each test makes
 * a fresh Presenters holder and stops on its own condition. The asserts then count how many views
 * under a container show each name and read the apply buttons' visibility.
 */
package com.vallenix.tutor.live.mic

import android.view.View
import com.elmedor.pigeon.app.TutorHostApplication
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.module.mic.ReplayMicPresenter
import com.vallenix.tutor.live.module.mic.videomic.ReplayVideoMicPresenter
import com.vallenix.tutor.live.module.mic.videomic.VideoMicViewImpl
import com.vallenix.tutor.live.module.mic.videomic.group.GroupVideoMicViewImpl
import com.vallenix.tutor.live.module.mic.videomic.group.ReplayGroupVideoMicPresenter
import com.vallenix.tutor.live.module.mic.videomic.ui.VideoMicPanelView
import com.vallenix.tutor.live.playRecording
import com.vallenix.tutor.live.room.annotation.FieldMarker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs: replay video mic and replay group video mic. A recorded video mic (196, type 2) shows the classmate
 * on it (236) in the replay's video mic panel; with the group mic open (widget 5/20) the group's slots show them.
 * Neither offers an apply in the replay (the panels' apply buttons showed with nothing hearing them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ReplayVideoMicJobTest {

    /**
     * Both video sub-presenters sit beside the mic presenter, so each test runs with the single
     * and the group presenter registered together.
     */
    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var mic = ReplayMicPresenter()
        @FieldMarker @JvmField var videoMic = ReplayVideoMicPresenter()
        @FieldMarker @JvmField var groupVideoMic = ReplayGroupVideoMicPresenter()
    }

    /**
     * This one open apply state with micType 2 is the first record in both tests.
     */
    private val videoMicState = RoomApplyMicState().apply { updateFromProto(UserDatasProto.RoomApplyMicStateProto.newBuilder().setIsOn(true).setMicType(2).build()) }

    /** Plays the recorded [records] (one every 100 ms) in the replay room until [shown] holds; returns the room's view. */
    private fun play(episodeId: Int, records: List<IUserData>, shown: (View) -> Boolean): View {
        val presenters = Presenters()
        // mapIndexed stamps record i at 100 * (i + 1) ms, so three records play at 100, 200 and
        // 300 ms in list order. done = shown is the stop condition, and the returned view is the
        // activity's android.R.id.content.
        return playRecording(episodeId, records.mapIndexed { i, data -> 100L * (i + 1) to data }, presenters, presenters.cornerStone, { root ->
            presenters.mic.registerSubPresenter(presenters.videoMic)
            presenters.mic.registerSubPresenter(presenters.groupVideoMic)
            // The single panel and the group view are both built on the same root, so one view
            // tree holds both containers.
            presenters.videoMic.attach(VideoMicViewImpl(VideoMicPanelView(root)))
            presenters.groupVideoMic.attach(GroupVideoMicViewImpl(root))
        }, done = shown).findViewById(android.R.id.content)
    }

    /**
     * Counts the views under view whose text matches name. A result of 1 means the name shows in
     * exactly one view, so a duplicated slot would fail the asserts.
     */
    private fun names(view: View, name: String) = ArrayList<View>().also { view.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.size

    @Test
    fun recordedVideoMicShowsClassmate() {
        // Here the on-mic list is filled through updateFromProto from an entry turned into a
        // proto, rather than by adding to onMicUsers directly.
        val onMic = RoomOnMicState().apply { updateFromProto(UserDatasProto.RoomOnMicStateProto.newBuilder().addOnMicUsers(UserEntry.buildUserEntry(1002, "Ravi").toProto()).build()) }
        // While the panel is missing the condition yields null, which is not 1, so playback runs
        // on until Ravi shows in exactly one view of the panel.
        val root = play(4407, listOf(videoMicState, onMic)) { it.findViewById<View>(ViewIds.videoMicPanelView)?.let { p -> names(p, "Ravi") } == 1 }

        assertEquals(View.VISIBLE, root.findViewById<View>(ViewIds.videoMicPanelView).visibility)
        assertEquals(1, names(root.findViewById(ViewIds.videoMicPanelView), "Ravi"))
        // This apply button is INVISIBLE, whereas the audio panel's apply is GONE; assertEquals
        // checks the exact value.
        assertEquals(View.INVISIBLE, root.findViewById<View>(ViewIds.applyBtn).visibility)
    }

    @Test
    fun recordedGroupVideoMicShowsClassmates() {
        // Two users are on the mic: Ravi (1002) first, then Kiran (1009).
        val onMic = RoomOnMicState().apply { updateFromProto(UserDatasProto.RoomOnMicStateProto.newBuilder()
            .addOnMicUsers(UserEntry.buildUserEntry(1002, "Ravi").toProto()).addOnMicUsers(UserEntry.buildUserEntry(1009, "Kiran").toProto()).build()) }
        // The widget state 5/20 carries a JSON body that opens the group mic and lists only 1002
        // in micOpenUserIds.
        val groupOpen = LiveTestRoom.state(5, 20, "{\"groupMicOpen\":true,\"micOpenUserIds\":[1002]}")
        // The group state plays at 200 ms, between the apply state and the on-mic list at 300 ms.
        // The wait is on Kiran, the second user, showing once in the group container.
        val root = play(4408, listOf(videoMicState, groupOpen, onMic)) { names(it.findViewById(ViewIds.groupVideoMicContainer), "Kiran") == 1 }

        val group = root.findViewById<View>(ViewIds.groupVideoMicContainer)
        assertEquals(View.VISIBLE, group.visibility)
        // Each name shows exactly once, Kiran included, even though only 1002 is listed in
        // micOpenUserIds.
        assertEquals(listOf(1, 1), listOf(names(group, "Ravi"), names(group, "Kiran")))
        // The group's apply button is GONE in the replay.
        assertEquals(View.GONE, group.findViewById<View>(ViewIds.applyMicBtn).visibility)
    }
}
