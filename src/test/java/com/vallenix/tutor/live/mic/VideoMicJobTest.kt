package com.vallenix.tutor.live.mic

import android.Manifest
import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.helper.CacheDirHelper
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.ApplyMic
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.ApplyMicResult
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.mic.LiveMicPresenter
import com.vallenix.tutor.live.module.mic.MicModuleView
import com.vallenix.tutor.live.module.mic.videomic.LiveVideoMicPresenter
import com.vallenix.tutor.live.module.mic.videomic.VideoMicViewImpl
import com.vallenix.tutor.live.module.mic.videomic.group.GroupVideoMicViewImpl
import com.vallenix.tutor.live.module.mic.videomic.group.LiveGroupVideoMicPresenter
import com.vallenix.tutor.live.module.mic.videomic.sticker.StickerHandler
import com.vallenix.tutor.live.module.mic.videomic.ui.VideoMicPanelView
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
import java.io.File

/**
 * Jobs: in a video mic room (196, type 2) the panel shows; the student applies (186, type 2), waits
 * once the queue takes it (187), and on the mic (236) sends the own camera and voice and has the stickers; with the
 * group mic open (widget 5/20) the on-mic students show in the group's video slots.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoMicJobTest {
    /**
     * Each test stores the room it opens here so leave() can close it afterwards.
     */
    private var room: LiveTestRoom? = null

    @After
    fun leave() {
        // The ?. skips leaving when a test failed before it created a room.
        room?.leave()
    }

    @Test
    fun applyWaitAndGoOnVideoMic() {
        // also stores the new room in the field for the @After, while the local val shadows that
        // field inside the test.
        val room = LiveTestRoom(3102).also { room = it }
        // Both permissions are granted before any presenter joins.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val root = activity.findViewById<View>(android.R.id.content)
        // join returns the presenter it was given, so mic is the LiveMicPresenter itself, used
        // below to register the sub-presenter and to take the engine.
        val mic = room.join(LiveMicPresenter(), MicModuleView(root, activity))
        val video = LiveVideoMicPresenter()
        // The video presenter is registered under the mic presenter before it joins the room with
        // its panel view.
        mic.registerSubPresenter(video)
        room.join(video, VideoMicViewImpl(VideoMicPanelView(root)))
        // The engine and the listener are attached only after both presenters have joined; then
        // the test waits for the connection.
        mic.liveEngineCtrl = room.engine
        room.engine.addListener(mic.liveControllerCallback)
        LiveTestRoom.waitFor { room.engine.isConnected() }
        // Discards whatever was sent while connecting, so the next takeSentUserData holds only
        // what the apply tap sends and .single() can pass.
        LiveEngine.takeSentUserData()

        // An open video mic state (micType 2) with one pending apply; the panel has to be VISIBLE
        // before the tap below.
        room.deliver(RoomApplyMicState().apply { updateFromProto(UserDatasProto.RoomApplyMicStateProto.newBuilder().setIsOn(true).setMicType(2).setApplyCount(1).build()) })
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.videoMicPanelView)?.visibility == View.VISIBLE }
        LiveTestRoom.forgetTaps()
        activity.findViewById<View>(ViewIds.applyBtn).performClick()
        // Each sent byte array is decoded with UserDataHelper. single() fails if the tap sent
        // nothing or more than one record, and the cast fails if that record is not an ApplyMic.
        val apply = LiveEngine.takeSentUserData().map { UserDataHelper.read(ByteArrayInputStream(it)) }.single() as ApplyMic
        assertEquals(2, apply.micType)

        // The same id 42 is used for the queue result, the volume and the on-mic entry below.
        room.deliver(ApplyMicResult().apply { updateFromProto(UserDatasProto.ApplyMicResultProto.newBuilder().setUserId(42).build()) })
        // Once the result arrives the cancel button shows, and the wait tip must be visible
        // alongside it.
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.cancelMicBtn).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.micWaitTipView).visibility)

        LiveEngine.setVolume(42, 30)
        // The entry is added to onMicUsers directly, not through a proto.
        room.deliver(RoomOnMicState().apply { onMicUsers.add(UserEntry.buildUserEntry(42, "Asha")) })
        LiveTestRoom.waitFor { room.engine.speechInputLevel == 30 }
        assertEquals(30, room.engine.speechInputLevel)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.onMicTipView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.cancelMicBtn).visibility)
        // on the mic, the sticker entry turns the stickers on: the app's sticker pack is unpacked where the engine reads it
        activity.findViewById<View>(ViewIds.stickerEntryBtn).performClick()
        // This is a lambda, not a value, so each call checks again that every sticker name has a
        // config.json under the sticker cache dir. all() on an empty name list is true.
        val unpacked = { StickerHandler.stickerNames.all { File(CacheDirHelper.getDir(StickerHandler.stickerDirName), "$it/config.json").exists() } }
        // The same lambda serves as the wait condition and as the final assert.
        LiveTestRoom.waitFor(condition = unpacked)
        assertTrue(unpacked())
    }

    @Test
    fun groupVideoMicShowsOnMicStudents() {
        // Same setup as the test above, with the group video mic presenter and view in place of
        // the single panel.
        val room = LiveTestRoom(3103).also { room = it }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val root = activity.findViewById<View>(android.R.id.content)
        val mic = room.join(LiveMicPresenter(), MicModuleView(root, activity))
        val group = LiveGroupVideoMicPresenter()
        mic.registerSubPresenter(group)
        room.join(group, GroupVideoMicViewImpl(root))
        mic.liveEngineCtrl = room.engine
        room.engine.addListener(mic.liveControllerCallback)
        LiveTestRoom.waitFor { room.engine.isConnected() }
        LiveEngine.takeSentUserData()

        room.deliver(RoomApplyMicState().apply { updateFromProto(UserDatasProto.RoomApplyMicStateProto.newBuilder().setIsOn(true).setMicType(2).build()) })
        // The group state lists 42 in micOpenUserIds and follows the apply state, so the group
        // container can become visible.
        room.deliver(LiveTestRoom.state(5, 20, "{\"groupMicOpen\":true,\"micOpenUserIds\":[42]}"))
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.groupVideoMicContainer)?.visibility == View.VISIBLE }
        LiveTestRoom.forgetTaps()
        activity.findViewById<View>(ViewIds.applyMicBtn).performClick()
        // The tap on the group's applyMicBtn must send exactly one record, an ApplyMic of type 2.
        assertEquals(2, (LiveEngine.takeSentUserData().map { UserDataHelper.read(ByteArrayInputStream(it)) }.single() as ApplyMic).micType)

        LiveEngine.setVolume(42, 30)
        // Ravi (7) is first in the on-mic list and Asha (42) second; only Ravi's name is counted
        // below.
        room.deliver(RoomOnMicState().apply { onMicUsers.addAll(listOf(UserEntry.buildUserEntry(7, "Ravi"), UserEntry.buildUserEntry(42, "Asha"))) })
        LiveTestRoom.waitFor { room.engine.speechInputLevel == 30 }
        // micOnTextView shows once speechInputLevel has reached 30.
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.micOnTextView).visibility)
        // A count of 1 means Ravi shows in one group slot and nowhere else in the container.
        val names = ArrayList<View>().also { activity.findViewById<View>(ViewIds.groupVideoMicContainer).findViewsWithText(it, "Ravi", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, names.size)
    }
}
