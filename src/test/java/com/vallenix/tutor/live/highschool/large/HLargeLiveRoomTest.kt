package com.vallenix.tutor.live.highschool.large

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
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
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job: enter a live class from its enter route. The live host starts the room screen, which shows
 * the room layout and enters the room through the engine stand-in; the back button leaves it with
 * the episode, team and lesson ids for the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class HLargeLiveRoomTest {

    @Test
    fun entersTheLiveRoomAndLeavesWithItsIds() {
        BackendStandIn.start()
        val users = Mediator.userService()
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        val router = EnterRoomRouter()
        UriRouterRegistry.customRouters.add(router)
        try {
            val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            UriRouterRegistry.route(host, Uri.parse("native://pigeon/live/enter?lessonId=532&episodeId=4303&launchFrom=test"), null)
            var started: Intent? = null
            RouteTests.waitFor("the room screen") { started = shadowOf(host).nextStartedActivity; started != null }
            assertEquals(LiveAndroid.LIVE_ROOM, started!!.component!!.className)

            val room = Robolectric.buildActivity(HLargeLiveActivity::class.java, started).setup().get()
            assertEquals("Ratios", room.findViewById<TextView>(R.id.live_course_desc).text.toString())
            RouteTests.waitFor("the room entered") { LiveEngine.currentConfig()?.roomId == 4303 }

            room.findViewById<View>(R.id.live_back).performClick()
            val result = shadowOf(room).resultIntent
            assertEquals(listOf(4303), result.getIntegerArrayListExtra("episodeIds"))
            assertEquals(72, result.getIntExtra("teamId", 0))
            assertEquals(532, result.getIntExtra("lessonId", 0))
            assertTrue(room.isFinishing)
        } finally {
            LiveRoomHelper.clearSession()
            UriRouterRegistry.customRouters.remove(router)
            RouteTests.registerUserService(users)
        }
    }
}
