/*
 * Runs several room services against a LiveTestRoom, each test in a fresh FragmentActivity showing
 * the large live layout. Each test joins one presenter with its view, then drives it in one of
 * three ways: by delivering room states, by calling the room handler, or by tapping a view. The
 * outcome is read from views, toasts, sent user data, media players or notification listener
 * shadows. Main looper idling stands in for the time the bell sound and the enter steps take.
 * Process-wide state (the EventBus registration and LiveAndroid.application) is undone in finally
 * blocks.
 */
package com.vallenix.tutor.live.module

import android.app.Application
import android.app.Notification
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.player.PlayerManager
import com.vallenix.tutor.live.helper.ViewEventListener
import com.vallenix.tutor.live.module.capture.ScreenCapturePresenter
import com.vallenix.tutor.live.module.capture.ScreenCaptureViewImpl
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.Membership
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.UpdateStage
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.UpdateStudentOnlineType
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.audio.AudioPlayerController
import com.vallenix.tutor.live.module.bell.BellModuleView
import com.vallenix.tutor.live.module.bell.BellPresenter
import com.vallenix.tutor.live.module.enterroomflow.EnterRoomFlowViewImpl
import com.vallenix.tutor.live.module.enterroomflow.LiveEnterRoomFlowPresenter
import com.vallenix.tutor.live.module.eyeshield.EyeShieldPresenter
import com.vallenix.tutor.live.module.eyeshield.EyeShieldPresenter2
import com.vallenix.tutor.live.module.menupanel.SlideMenuPresenter
import com.vallenix.tutor.live.module.notification.LiveNotificationListenerService
import com.vallenix.tutor.live.module.notification.NoDisturbDialogView
import com.vallenix.tutor.live.module.notification.NoDisturbPresenter
import com.vallenix.tutor.live.module.onlinemembers.OnlineMembersPresenter
import com.vallenix.tutor.live.module.onlinemembers.OnlineMembersView2
import com.vallenix.tutor.live.module.onlinestate.OnlineStatePresenter
import com.vallenix.tutor.live.module.onlinestate.OnlineStateView
import com.vallenix.tutor.live.room.EnterRoomStep
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs: the class bell and its sound, the eye shield, online members and own online state, enter steps, do not disturb, the screenshot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomServicesJobTest {
    /**
     * Set by room() so leave() can close the room after each test.
     */
    private var live: LiveTestRoom? = null

    @After
    fun leave() {
        // The ?. makes this a no-op for a test that never called room().
        live?.leave()
    }

    /**
     * The LiveTestRoom is created before the activity, and extras default to an empty Bundle.
     */
    private fun room(episodeId: Int, extras: Bundle = Bundle()): FragmentActivity {
        live = LiveTestRoom(episodeId, extras)
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { setContentView(R.layout.live_h_activity_large_live) }
    }

    @Test
    fun classBellRingsWithItsSound() {
        val activity = room(3041)
        // Every MediaPlayer source reports a 3000 ms duration with no preparation delay, so the
        // bell sound ends within the 6 s idled below.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // targetEpisodeId is 3041, the same as the room.
        val sounds = AudioPlayerController().apply { targetEpisodeId = 3041; playerManager = PlayerManager(activity) }
        // The default EventBus is process-wide, so the finally block unregisters sounds even when
        // an assert fails.
        EventBus.getDefault().register(sounds)
        try {
            val bell = activity.findViewById<View>(ViewIds.live_playing_bell)
            live!!.join(BellPresenter<RoomInfo>(), BellModuleView(activity.findViewById(android.R.id.content), bell))
            // Builds a stage proto from a stage type number; StageType.forNumber turns 1 and 2
            // into their enum values.
            val stage = { type: Int -> UserDatasProto.StageProto.newBuilder().setType(UserDatasProto.StageProto.StageType.forNumber(type)) }
            // The room info lists two stages, of types 1 and 2, in that order.
            live!!.deliver(RoomInfo().apply {
                updateFromProto(UserDatasProto.RoomInfoProto.newBuilder().setStageInfo(
                    UserDatasProto.StageInfoProto.newBuilder().addStage(stage(1)).addStage(stage(2))).build())
            })
            // currentStageIndex 1 picks the second stage, type 2, with isRing set; the bell then
            // shows the title Start class.
            live!!.deliver(UpdateStage().apply {
                updateFromProto(UserDatasProto.UpdateStageProto.newBuilder().setCurrentStageIndex(1).setIsRing(true).build())
            })
            LiveTestRoom.waitFor { bell.visibility == View.VISIBLE }
            assertEquals("Start class", bell.findViewById<TextView>(ViewIds.liveBellTitleView).text.toString())
            // Exactly one player runs while the bell is up.
            assertEquals(1, sounds.playerManager.players.size)
            // Idling 6 s runs past the 3000 ms sound, so afterwards the player list is empty and
            // the bell is GONE again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertTrue(sounds.playerManager.players.isEmpty())
            assertEquals(View.GONE, bell.visibility)
        } finally {
            EventBus.getDefault().unregister(sounds)
        }
    }

    @Test
    fun nightShieldMembersAndOwnOnlineState() {
        // The extra extra_eye_shield_night is true, and the overlay is asserted VISIBLE straight
        // after the join, with no wait.
        val activity = room(3042, Bundle().apply { putBoolean("extra_eye_shield_night", true) })
        val root = activity.findViewById<View>(android.R.id.content)
        live!!.join(EyeShieldPresenter(), EyeShieldPresenter2(root))
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.eyeshield_view_overlay).visibility)

        // FLAG_DEBUGGABLE is set on the app info before the members presenter joins, and it stays
        // set for the rest of the test.
        RuntimeEnvironment.getApplication().applicationInfo.flags =
            RuntimeEnvironment.getApplication().applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        live!!.join(OnlineMembersPresenter(), OnlineMembersView2(root))
        // A user count of 35 must show as the text 35 students online.
        live!!.deliver(Membership().apply { updateFromProto(UserDatasProto.MembershipProto.newBuilder().setUserCount(35).build()) })
        val members = activity.findViewById<TextView>(ViewIds.live_member_count)
        LiveTestRoom.waitFor { members.text.isNotEmpty() }
        assertEquals("35 students online", members.text.toString())

        // The view is an empty OnlineStateView, so the presenter is judged only by what it sends.
        val state = live!!.join(OnlineStatePresenter(), object : OnlineStateView {})
        state.init(activity)
        // Drains anything init sent, leaving only what the next two steps send.
        LiveEngine.takeSentUserData()
        state.setLiveEngineCtrl(live!!.engine)
        // Adding an observer to an activity that is already resumed replays its create, start and
        // resume events at once, so the sends happen inside this call and setLiveEngineCtrl.
        activity.lifecycle.addObserver(state)
        val sent = LiveEngine.takeSentUserData().map { UserDataHelper.read(it.inputStream()) }
            .filterIsInstance<UpdateStudentOnlineType>().map { it.onBackStage }
        // Only UpdateStudentOnlineType records count, and their onBackStage values must be true
        // then false, in that order.
        assertEquals(listOf(true, false), sent)
    }

    @Test
    fun enterStepsShowInTheProgressView() {
        val activity = room(3043)
        val flow = LiveEnterRoomFlowPresenter()
        live!!.join(flow, EnterRoomFlowViewImpl(activity.findViewById(android.R.id.content), flow))
        // Routes the room handler's messages to the flow presenter, so the updateEnterStep calls
        // below reach it.
        live!!.room.handler.addMessageHandler { flow.handleMessage(it) }
        activity.lifecycle.addObserver(flow)
        // The same step is reported twice, first not done and then done; this should give two
        // lines, the start message and then the done message.
        live!!.room.handler.updateEnterStep(EnterRoomStep.GET_KEYNOTE, false)
        live!!.room.handler.updateEnterStep(EnterRoomStep.GET_KEYNOTE, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = activity.findViewById<ViewGroup>(ViewIds.enterFlowMsgContainer)
        val texts = (0 until shown.childCount).map { (shown.getChildAt(it) as TextView).text.toString() }
        // The progress view's children are read in order as TextViews, so the list order is the
        // order the lines were added.
        assertEquals(listOf(EnterRoomStep.GET_KEYNOTE.startMsg, EnterRoomStep.GET_KEYNOTE.doneMsg), texts)
        // A finished GET_KEYNOTE step on its own leaves the room not entered.
        assertEquals(false, flow.isRoomEntered)
    }

    @Test
    fun doNotDisturbClearsNotificationsOnceSwitchedOn() {
        val activity = room(3044)
        val app = RuntimeEnvironment.getApplication()
        val host = LiveAndroid.application
        // LiveAndroid.application is swapped for the test app here, and the finally block puts the
        // host's value back.
        LiveAndroid.application = app
        try {
            // Marks LiveNotificationListenerService as an enabled notification listener in the
            // secure settings.
            Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
                ComponentName(app, LiveNotificationListenerService::class.java).flattenToString())
            val dnd = live!!.join(NoDisturbPresenter(), NoDisturbDialogView(activity))
            // init gets null here.
            dnd.init(null)
            live!!.room.handler.addMessageHandler { dnd.handleMessage(it) }
            activity.lifecycle.addObserver(dnd)
            // The slide menu is injected with the same room, and toggling its item 3 leads to the
            // toast checked below.
            SlideMenuPresenter().apply { inject(live!!.room) }.toggleItem(3)
            LiveTestRoom.waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Do not disturb is on", ShadowToast.getTextOfLatestToast())

            val service = Robolectric.buildService(LiveNotificationListenerService::class.java).create().get()
            shadowOf(service).addActiveNotification("com.other.app", 1, Notification())
            // A notification from another package is posted while do not disturb is on; the
            // service must leave no active notifications.
            service.onNotificationPosted(service.activeNotifications[0])
            assertEquals(0, service.activeNotifications.size)
        } finally {
            LiveAndroid.application = host
        }
    }

    @Test
    fun screenshotButtonSavesTheRoom() {
        val activity = room(3045)
        // The data directory is given 100,000 total, free and available blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val root = activity.findViewById<View>(android.R.id.content)
        // The listener is built on the root with the bottom and head bars, and its episodeId is
        // set to the room's 3045.
        val host = ViewEventListener(root, root.findViewById(R.id.live_bottom_bar), root.findViewById(R.id.live_head_bar), true)
        host.episodeId = 3045
        val capture = ScreenCapturePresenter()
        live!!.join(capture, ScreenCaptureViewImpl(activity, root, host, capture))
        activity.findViewById<View>(ViewIds.live_screenshot).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the capture waits for the floating bars only
        // The toast appears after the looper idle, and its text confirms the save.
        LiveTestRoom.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Screenshot saved to your gallery", ShadowToast.getTextOfLatestToast())
    }
}
