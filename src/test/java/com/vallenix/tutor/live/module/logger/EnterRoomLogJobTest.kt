package com.vallenix.tutor.live.module.logger

import android.view.View
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.module.biz.BizDownloader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Job: entering the live room writes its enter-room logs (the room's "frog" log) and loads the biz domains the room's biz files come from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class EnterRoomLogJobTest {

    @Test
    fun enteringLogsTheStepsAndLoadsTheBizDomains() {
        val room = LiveTestRoom.openLiveScreen(4303)
        RouteTests.waitFor("the enter-room log") {
            ShadowLog.getLogsForTag("frog").any { it.msg.startsWith("/LiveEnterRoomFlow/completed") }
        }
        RouteTests.waitFor("the biz domains") { BizDownloader.domainList != null }
        assertEquals(listOf("www.app-one.example/live-biz"), BizDownloader.domainList)
        room.findViewById<View>(R.id.live_back).performClick()
    }
}
