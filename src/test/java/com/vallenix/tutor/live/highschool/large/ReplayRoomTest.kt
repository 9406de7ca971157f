package com.vallenix.tutor.live.highschool.large

import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.backend.ReplayWatchEndpoints
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.live.helper.LiveRoomHelper
import com.elmedor.pigeon.module.live.router.EnterRoomRouter
import com.vallenix.tutor.live.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.vallenix.tutor.live.replay.stat.ReplayWatchStats
import com.vallenix.tutor.live.replay.stat.ReplayWatchUploader
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.vallenix.pdfrender.ShadowPdfRenderer

/**
 * Job: watch a replay. The enter route of an ended episode starts the replay room; its replay info,
 * recorded keynote, chat and recommendation come from the backend stand-in, the keynote page and the chat show as it
 * plays, the speed and a seek to the next page marker reach the player (the room shows the recording's state there once, and
 * at the start again after a seek back), a phone call pauses it, and leaving hands the episode back and uploads the watch record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class, shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
// the recording's gif (dynamic content) is decoded by ImageDecoder, which the legacy graphics can't do
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReplayRoomTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anEndedEpisodeReplaysFromTheEnterRoute() {
        BackendStandIn.start()
        val users = Mediator.userService()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getUserId() = "1001"
        })
        // an upload that an earlier test's replay started may never have run its completion on that test's looper
        ReplayWatchUploader::class.java.getDeclaredField("uploading").apply { isAccessible = true }.setBoolean(ReplayWatchUploader, false)
        val router = EnterRoomRouter()
        UriRouterRegistry.customRouters.add(router)
        try {
            val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            UriRouterRegistry.route(host, Uri.parse("native://pigeon/live/enter?lessonId=531&episodeId=4301&launchFrom=test"), null)
            var started: Intent? = null
            RouteTests.waitFor("the replay room") { shadowOf(host).nextStartedActivity?.also { started = it } != null }
            val room = Robolectric.buildActivity(HLargeReplayActivity::class.java, started).setup().get()

            RouteTests.waitFor("the recorded chat") { texts(room.rootView).any { "Welcome to the replay" in it } }
            // the recording's keynote shows its page in place of the entry overlay
            RouteTests.waitFor("the keynote page") { room.findViewById<View>(R.id.live_enter_room_flow_view)?.visibility != View.VISIBLE }
            RouteTests.waitFor("the recommendation") { room.findViewById<View>(R.id.replayBoatContainer)?.visibility == View.VISIBLE }
            assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-lesson-gateway/android/episodes/4301/replay/recommend?teamId=71") })
            room.findViewById<View>(R.id.live_speed).performClick()
            assertEquals("1.25x", room.speedText.text.toString())
            assertEquals(1.25f, room.presenters.engineManager.getReplaySpeed(), 0f)
            // the watch tracker keeps a segment of one whole second or more of the device's clock: the replay plays that long
            // before the seek ends its first one
            Thread.sleep(1000)
            // page down seeks to the replay's next page marker, the recording's page turn at 30 s
            room.findViewById<View>(R.id.live_replay_page_down).performClick()
            RouteTests.waitFor("the seek") { room.presenters.engineManager.getPlayProgressInMs() >= 30_000 }
            // the seek shows the recording's state at the new time once: the course video plays, the chat refilled with the message
            val video = room.findViewById<View>(R.id.liveVideoPlayContainer)
            RouteTests.waitFor("the state at 30 s") {
                video.visibility == View.VISIBLE && texts(room.findViewById(R.id.chatListView)).count { "Welcome to the replay" in it } == 1
            }
            // Previous page seeks back before the course video started: it is gone
            room.findViewById<View>(R.id.live_replay_page_up).performClick()
            RouteTests.waitFor("the state at the start") { video.visibility != View.VISIBLE }
            // leaving uploads what is stored by then, on another executor than the one that stores the seek's segment
            ReplayWatchStats.executor.submit { }.get()
            // a phone call (the room's call-state listener hands it on) pauses the replay
            assertFalse(room.controlBar.playButton.isSelected)
            room.getPhoneStateObservable().notifyStateChanged(TelephonyManager.CALL_STATE_OFFHOOK)
            assertTrue(room.controlBar.playButton.isSelected)

            room.findViewById<View>(R.id.live_back).performClick()
            assertEquals(listOf(4301), shadowOf(room).resultIntent.getIntegerArrayListExtra("episodeIds"))
            RouteTests.waitFor("the watch record") { ReplayWatchEndpoints.of(4301).isNotEmpty() }
            assertEquals(1001, ReplayWatchEndpoints.of(4301)[0].get("userId").asInt)
        } finally {
            LiveRoomHelper.clearSession()
            UriRouterRegistry.customRouters.remove(router)
            RouteTests.registerUserService(users)
        }
    }
}
