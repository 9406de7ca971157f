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
import com.elmedor.pigeon.module.live.helper.LiveRoomHelper
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.google.gson.Gson
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.highschool.large.HLargeLiveActivity
import com.vallenix.tutor.live.data.error.EngineErrorEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The enter route of an episode: the episode comes from the backend stand-in; an ended class opens
 * its replay room, and a room entry that fails with a retryable engine error reaches the live host
 * the app sets at start (LiveAndroid.delegate), which drops the pending entry and the cached
 * episode. A class that runs goes through the live service (LiveModuleImpl) to the live room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class EnterRoomRouteTest {

    private fun withEnterRoute(block: (BaseActivity) -> Unit) {
        BackendStandIn.start()
        // The current user service is read before the swap, so the finally block can restore it
        // even when block fails an assertion.
        val users = Mediator.userService()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        try {
            block(Robolectric.buildActivity(BaseActivity::class.java).setup().get())
        } finally {
            LiveRoomHelper.clearSession()
            RouteTests.registerUserService(users)
        }
    }

    @Test
    fun enteringAnEndedEpisodeOpensItsReplay() = withEnterRoute { activity ->
        assertTrue(UriRouterRegistry.route(activity, Uri.parse("native://pigeon/live/enter?lessonId=531&episodeId=4301&launchFrom=test"), null))
        // Polls up to 200 times: it idles the main looper, takes the next started intent, and
        // sleeps 20 ms. Once an intent is caught, each remaining pass returns at once, so sleep
        // totals at most about 4 s.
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
        // The episode travels as JSON in the liveEpisode extra; only its id field is checked.
        assertTrue(started!!.getStringExtra("liveEpisode")!!.contains("\"id\":4301"))
        assertTrue(4301 in LiveAndroid.endedEpisodeIds)
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-gateway/android/lessons/531/episodes/4301") })
    }

    /** A lesson id that is no number is taken as 0: the route is handled, nothing is thrown. */
    @Test
    fun aNonNumericLessonIdIsHandled() = withEnterRoute { activity ->
        assertTrue(UriRouterRegistry.route(activity, Uri.parse("native://pigeon/live/enter?lessonId=abc&episodeId=4301&launchFrom=test"), null))
    }

    @Test
    fun enteringARunningClassOpensTheLiveRoom() = withEnterRoute { activity ->
        UriRouterRegistry.route(activity, Uri.parse("native://pigeon/live/enter?lessonId=532&episodeId=4303&launchFrom=test"), null)
        // The route's return value is not checked here; the test relies on the live room being
        // started for a result.
        RouteTests.waitFor("the live room") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        // Request code 210 is expected, and the lesson id arrives as the courseId extra.
        assertEquals(210, started.requestCode)
        assertEquals(LiveAndroid.LIVE_ROOM, started.intent.component!!.className)
        assertEquals("pigeon://live/episode/4303", started.intent.getStringExtra(LiveAndroid.EXTRA_URI))
        assertEquals(532, started.intent.getIntExtra("courseId", 0))

        // Building the room from the started intent enters room 4303 in LiveEngine; the back click
        // then leaves it.
        val room = Robolectric.buildActivity(HLargeLiveActivity::class.java, started.intent).setup().get()
        RouteTests.waitFor("the room entered") { LiveEngine.currentConfig()?.roomId == 4303 }
        room.findViewById<android.view.View>(com.vallenix.tutor.live.R.id.live_back).performClick()
        LiveEngine.takeSentUserData()
    }

    /** Signed out with a picked grade (the live zone's Join now), the entry goes on to the live room. */
    @Test
    fun aSignedOutUserWithAGradeEntersTheLiveRoom() {
        BackendStandIn.start()
        // Logging out, then saving a default user with grade 6, gives a signed-out user who still
        // has a grade.
        UserManager.logout()
        UserManager.saveDefaultUser(UserManager.getDefaultUser().apply { grade = Gson().fromJson("{\"id\":6,\"name\":\"Grade 6\"}", Grade::class.java) })
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Only the live room session is cleared here, since this test does not swap the user
        // service.
        try {
            UriRouterRegistry.route(activity, Uri.parse("native://pigeon/live/enter?lessonId=533&episodeId=4311&launchFrom=test"), null)
            RouteTests.waitFor("the live room") { shadowOf(activity).peekNextStartedActivityForResult() != null }
            assertEquals("pigeon://live/episode/4311", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra(LiveAndroid.EXTRA_URI))
        } finally {
            LiveRoomHelper.clearSession()
        }
    }

    @Test
    fun aRetryableEnterErrorDropsTheCachedEpisode() = withEnterRoute { activity ->
        val uri = Uri.parse("native://pigeon/live/enter?lessonId=531&episodeId=4302&launchFrom=test")
        // The final wait needs exactly two fetches of episode 4302: the first one, and the one
        // made after the cache entry is dropped.
        val fetches = { BackendStandIn.requests().count { it.startsWith("GET /pigeon-live-gateway/android/lessons/531/episodes/4302") } }
        UriRouterRegistry.route(activity, uri, null)
        // Cache keys are pairs whose second part is the episode id.
        RouteTests.waitFor("the episode") { LiveRoomHelper.getEpisodeCache().keys.any { it.second == 4302 } }
        // entered again from the cache, the entry stays pending while the room starts
        UriRouterRegistry.route(activity, uri, null)
        RouteTests.waitFor("the pending entry") { LiveRoomHelper.pendingEnter != null }

        // Reports an enter error for 4302 straight to the delegate LiveAndroid holds, with an
        // EngineErrorEvent built from fixed values. The pending entry must be gone and 4302 marked
        // retryable right after, with no wait.
        LiveAndroid.getDelegate().onEnterRoomError(4302, EngineErrorEvent(401, 0, 2))
        assertNull(LiveRoomHelper.pendingEnter)
        assertTrue(4302 in LiveAndroid.retryableEpisodeIds)
        UriRouterRegistry.route(activity, uri, null)
        RouteTests.waitFor("the episode fetched again") { fetches() == 2 }
    }
}
