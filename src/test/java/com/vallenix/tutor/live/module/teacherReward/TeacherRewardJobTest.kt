package com.vallenix.tutor.live.module.teacherReward

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.ui.h5.LiveBrowserView
import com.vallenix.tutor.live.ui.h5.LiveWebBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Base64

/**
 * Job: the teacher opens a coin rain; its page from the backend stand-in opens in the room, the
 * coins it caught are granted by the backend once and handed back to the page, which then closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeacherRewardJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    private fun payload(json: String) = Base64.getEncoder().encodeToString(json.toByteArray())

    @Test
    fun coinRainPageGetsTheCaughtCoinsOnce() {
        live = LiveTestRoom(3013)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val presenter = TeacherRewardPresenter()
        live.join(presenter, TeacherRewardPresenter2(activity.findViewById(android.R.id.content), presenter))
        // the reward entrance (org 5, widget 3) is enabled by the room config; the teacher opens a coin rain
        live.deliver(LiveTestRoom.config(5, 3, "{\"enabled\":true}"))
        live.deliver(LiveTestRoom.state(5, 3, "{\"type\":4,\"state\":100,\"teacherRewardId\":77}"))
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.teacherRewardH5Container) != null }
        val page = shadowOf(activity.findViewById<LiveBrowserView>(ViewIds.teacherRewardH5Container))
        assertEquals(System.getProperty("pigeon.backend") + "/grab-coins?autoplay=true", page.lastLoadedUrl)

        // the page caught 6 coins and asks the room for them
        val bridge = page.getJavascriptInterface("LiveWebView") as LiveWebBridge
        bridge.grabCoin(payload("{\"arguments\":[{\"wantCoinCount\":6}],\"callback\":\"onGrabbed\"}"))
        LiveTestRoom.waitFor { page.lastEvaluatedJavascript != null }
        assertEquals("onGrabbed(null,{\"coinCount\":6})", page.lastEvaluatedJavascript)

        // the reward is taken: a second ask reaches no backend; the page closes the layer
        bridge.grabCoin(payload("{\"arguments\":[{\"wantCoinCount\":6}],\"callback\":\"again\"}"))
        bridge.closeLiveWebView(payload("{}"))
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.liveTeacherRewardContainer).visibility == View.GONE }
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.liveTeacherRewardContainer).visibility)
        assertEquals(1, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/teacher-reward/student/episodes/3013?teamId=0&coinCount=6&teacherRewardId=77") })
    }
}
