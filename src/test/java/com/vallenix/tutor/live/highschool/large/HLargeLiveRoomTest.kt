package com.vallenix.tutor.live.highschool.large

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.infra.activity.BaseActivity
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
 * Job: enter a live class. The room is opened through LiveAndroid with the extras the live module
 * passes for an episode; the room screen shows the room layout and enters the room through the
 * engine stand-in, and the back button leaves it with the episode, team and lesson ids.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class HLargeLiveRoomTest {

    @Test
    fun entersTheLiveRoomAndLeavesWithItsIds() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val extras = Bundle().apply {
            putString("liveEpisode", "{\"id\":4303,\"name\":\"Ratios\",\"team\":{\"id\":72}," +
                    "\"roomKey\":{\"userType\":2,\"signature\":\"sig\"}}")
            putInt("courseId", 532)
            putString("courseType", "longTerm")
            putString("launchFrom", "test")
            putLong("enterRoomStartTime", System.currentTimeMillis())
            putString("exit_live_target_url_key", "")
        }
        LiveAndroid.startForResult(host, Uri.parse("pigeon://live/episode/4303"), extras, 210)
        val started: Intent = shadowOf(host).nextStartedActivity
        assertEquals(LiveAndroid.LIVE_ROOM, started.component!!.className)

        val room = Robolectric.buildActivity(HLargeLiveActivity::class.java, started).setup().get()
        assertEquals("Ratios", room.findViewById<TextView>(R.id.live_course_desc).text.toString())
        RouteTests.waitFor("the room entered") { LiveEngine.currentConfig()?.roomId == 4303 }

        room.findViewById<View>(R.id.live_back).performClick()
        val result = shadowOf(room).resultIntent
        assertEquals(listOf(4303), result.getIntegerArrayListExtra("episodeIds"))
        assertEquals(72, result.getIntExtra("teamId", 0))
        assertEquals(532, result.getIntExtra("lessonId", 0))
        assertTrue(room.isFinishing)
    }
}
