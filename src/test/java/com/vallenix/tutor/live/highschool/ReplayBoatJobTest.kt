package com.vallenix.tutor.live.highschool

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.replayboat.ReplayBoatEntrance
import com.vallenix.tutor.live.module.replayboat.ReplayBoatPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Job: the replay screen shows the episode's boat from the backend, and a tap opens its page with the team. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReplayBoatJobTest {
    private var room: LiveTestRoom? = null

    @After
    fun leave() {
        room?.leave()
    }

    @Test
    fun boatShowsAndOpensItsPage() {
        // also stores the new room in the field before anything that could throw.
        val room = LiveTestRoom(3202).also { room = it }
        val opened = ArrayList<String>()
        val host = LiveAndroid.delegate
        // args is null for methods with no parameters, hence the emptyArray fallback when
        // forwarding to the previous delegate.
        LiveAndroid.delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveAndroid.Delegate::class.java)) { _, m, args ->
            if (m.name == "openUrl") opened.add(args[0] as String) else m.invoke(host, *(args ?: emptyArray()))
        } as LiveAndroid.Delegate
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_replay)
        val root = activity.findViewById<View>(android.R.id.content)
        val presenter = ReplayBoatPresenter()
        // The presenter is joined together with the entrance built on it, so the room's events
        // drive that view.
        room.join(presenter, ReplayBoatEntrance(activity, root, presenter))

        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.replayBoatContainer)?.visibility == View.VISIBLE }
        // The request carries teamId=0, the same team id as the URL that the tap is expected to
        // open.
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-lesson-gateway/android/episodes/3202/replay/recommend?teamId=0") })
        activity.findViewById<View>(ViewIds.entranceImageView).performClick()
        assertEquals(listOf("https://www.app-one.example/boat/3202?teamId=0"), opened)
    }
}
