package com.vallenix.tutor.live.mini

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.module.home.model.LiveZoneInfo
import com.elmedor.pigeon.module.home.ui.livezone.HomeLessonsLiveZoneView
import com.elmedor.pigeon.module.home.ui.livezone.episode.HomeLiveZoneLiveNowLayer
import com.google.gson.Gson
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.idle
import com.vallenix.tutor.live.room.LiveEngineManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job: the mini classroom in a host page. The home live zone's live-now card (the backend stand-in's
 * live episode of grade 6) gets it from the live service, which fetches the episode and enters the
 * class: the engine stand-in connects (the card opens, the thumbs-ups run), the room's keynote (the
 * room peer sends it on entry) replaces the default view, and a page opening over home (its pause) leaves the room and
 * stops the thumbs-ups.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class MiniClassroomTest {

    @After
    fun leave() {
        EngineSdk.leaveLiveRoom()
        LiveEngineManager.instance = null
    }

    private val liveNow = "{\"userType\":\"student\",\"liveLesson\":{\"lessonId\":533,\"courseType\":\"longTerm\"," +
            "\"comingAgenda\":{\"id\":4311,\"name\":\"Triangles\",\"type\":\"episode\",\"phase\":\"roomOpened\"}}}"

    @Before
    fun endAnimationsAtOnce() {
        // the thumbs-up bubbles float while the class runs: their animations end at once here
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
    }

    @Test
    fun theLiveNowCardEntersTheClassAndShowsItsKeynote() {
        BackendStandIn.start()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = home.get()
        val zone = HomeLessonsLiveZoneView(host)
        host.setContentView(zone)
        zone.bind(Gson().fromJson(liveNow, LiveZoneInfo::class.java), "Live")
        val card = zone.findViewById<ViewGroup>(R.id.liveZoneCardView).getChildAt(0) as HomeLiveZoneLiveNowLayer
        val thumbsUp = zone.findViewById<View>(R.id.thumbsUpIconView)
        RouteTests.waitFor("the mini classroom entered") { card.playing && thumbsUp.isEnabled }
        assertEquals(4311, LiveEngine.currentConfig()?.roomId)

        val defaultView = zone.findViewById<View>(R.id.defaultView)
        // the room sends its keynote on entry: its current page replaces the default view
        RouteTests.waitFor("the page shown") { defaultView.visibility == View.GONE }

        // a live room opening over home pauses it: the mini classroom gives way
        home.pause()
        RouteTests.waitFor("the card closed") { !card.playing }
        assertFalse(thumbsUp.isEnabled)
    }

    @Test
    fun homePausedUnderARoomEntersNoClassUntilItResumes() {
        BackendStandIn.start()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val zone = HomeLessonsLiveZoneView(home.get())
        home.get().setContentView(zone)
        // a live room opened over home pauses it: home's late live-zone answer enters nothing, the room keeps the engine
        home.pause()
        zone.bind(Gson().fromJson(liveNow, LiveZoneInfo::class.java), "Live")
        idle(60) { false }
        assertNull(LiveEngine.currentConfig())
        // back on home, its resume binds the zone again, which enters
        home.resume()
        zone.bind(Gson().fromJson(liveNow, LiveZoneInfo::class.java), "Live")
        RouteTests.waitFor("the mini classroom entered") { LiveEngine.currentConfig()?.roomId == 4311 }
        home.pause()
    }
}
