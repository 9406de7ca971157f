package com.elmedor.pigeon.module.live

import com.elmedor.pigeon.RouteTests
import android.net.Uri
import android.os.Looper
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.live.router.EnterRoomRouter
import com.vallenix.tutor.live.LiveAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The enter route of an episode whose class is over: the episode comes from the backend stand-in
 * and its replay room is opened with it. (The live module that lists the route is out of the
 * build, so the test lists it for its own run.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class EnterRoomRouteTest {

    @Test
    fun enteringAnEndedEpisodeOpensItsReplay() {
        BackendStandIn.start()
        val users = Mediator.userService()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        val router = EnterRoomRouter()
        UriRouterRegistry.customRouters.add(router)
        try {
            val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            assertTrue(UriRouterRegistry.route(activity, Uri.parse("native://pigeon/live/enter?lessonId=531&episodeId=4301&launchFrom=test"), null))
            var started: android.content.Intent? = null
            repeat(200) {
                if (started != null) return@repeat
                shadowOf(Looper.getMainLooper()).idle()
                started = shadowOf(activity).nextStartedActivity
                Thread.sleep(20)
            }
            assertNotNull(started)
            assertEquals(LiveAndroid.REPLAY_ROOM, started!!.component!!.className)
            assertEquals("pigeon://replay/episode/4301", started!!.getStringExtra(LiveAndroid.EXTRA_URI))
            assertTrue(started!!.getStringExtra("liveEpisode")!!.contains("\"id\":4301"))
            assertTrue(4301 in LiveAndroid.endedEpisodeIds)
            assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-gateway/android/lessons/531/episodes/4301") })
        } finally {
            UriRouterRegistry.customRouters.remove(router)
            RouteTests.registerUserService(users)
        }
    }
}
