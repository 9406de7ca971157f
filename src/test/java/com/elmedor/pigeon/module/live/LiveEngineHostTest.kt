package com.elmedor.pigeon.module.live

import android.net.Uri
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.live.helper.LiveRoomHelper
import com.elmedor.pigeon.module.live.router.EnterRoomRouter
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.data.error.EngineErrorEvent
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live host the app sets at start (LiveAndroid.delegate): a room entry that fails with a
 * retryable engine error drops the pending entry and the cached episode, so the next entry fetches
 * the episode from the backend again. (The route is listed by the test: its module is out.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class LiveEngineHostTest {

    @Test
    fun aRetryableEnterErrorDropsTheCachedEpisode() {
        BackendStandIn.start()
        val users = Mediator.userService()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        val router = EnterRoomRouter()
        UriRouterRegistry.customRouters.add(router)
        try {
            val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            val uri = Uri.parse("native://pigeon/live/enter?lessonId=531&episodeId=4302&launchFrom=test")
            val fetches = { BackendStandIn.requests().count { it.startsWith("GET /pigeon-live-gateway/android/lessons/531/episodes/4302") } }
            UriRouterRegistry.route(activity, uri, null)
            RouteTests.waitFor("the episode") { LiveRoomHelper.getEpisodeCache().keys.any { it.second == 4302 } }
            // entered again from the cache, the entry stays pending while the room starts
            UriRouterRegistry.route(activity, uri, null)
            RouteTests.waitFor("the pending entry") { LiveRoomHelper.pendingEnter != null }

            LiveAndroid.getDelegate().onEnterRoomError(4302, EngineErrorEvent(401, 0, 2))
            assertNull(LiveRoomHelper.pendingEnter)
            assertTrue(4302 in LiveAndroid.retryableEpisodeIds)
            UriRouterRegistry.route(activity, uri, null)
            RouteTests.waitFor("the episode fetched again") { fetches() == 2 }
        } finally {
            LiveRoomHelper.clearSession()
            UriRouterRegistry.customRouters.remove(router)
            RouteTests.registerUserService(users)
        }
    }
}
