package com.vallenix.tutor.live.highschool.large

import android.view.View
import android.widget.TextView
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job: enter a live class. The room is opened through LiveAndroid with the extras the live module
 * passes for an episode; the room screen shows the room layout and enters the room through the
 * engine stand-in as the signed-in user, and the back button leaves it with the episode, team and lesson ids.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class HLargeLiveRoomTest {

    @Test
    fun entersTheLiveRoomAndLeavesWithItsIds() {
        assertTrue(RouteTests.logIn("9000000001"))
        val room = LiveTestRoom.openLiveScreen(4303)
        assertEquals("Ratios", room.findViewById<TextView>(R.id.live_course_desc).text.toString())
        RouteTests.waitFor("the room entered") { LiveEngine.currentConfig()?.roomId == 4303 }
        assertEquals(1001, LiveEngine.currentConfig()!!.userId)

        room.findViewById<View>(R.id.live_back).performClick()
        val result = shadowOf(room).resultIntent
        assertEquals(listOf(4303), result.getIntegerArrayListExtra("episodeIds"))
        assertEquals(72, result.getIntExtra("teamId", 0))
        assertEquals(532, result.getIntExtra("lessonId", 0))
        assertTrue(room.isFinishing)
    }
}
