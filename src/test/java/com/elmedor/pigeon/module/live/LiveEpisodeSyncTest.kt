package com.elmedor.pigeon.module.live

import androidx.core.os.bundleOf
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.vallenix.tutor.live.helper.ReplayProgressStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live service's episode calls against the backend stand-in: entering a class asks once for
 * the user's first attended episode, and a replay progress uploaded is what the offline home's sync
 * (setEpisodeIds) merges back over an older local record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class LiveEpisodeSyncTest {

    @Test
    fun firstAttendedEpisodeAndReplayProgressAreServed() {
        RouteTests.logIn("9000000001")
        val live = Mediator.get(LiveService::class.java)
        live.startForResult(null, 9101, bundleOf("courseId" to 501))
        val loggedKey = "has_logged_enter_live_room_" + Mediator.userService().getUserId()
        RouteTests.waitFor("the first attended episode") { PrefStore("lib.pref").getBoolean(loggedKey, false) }

        ReplayProgressStore.saveProgress(9102, 0.4f, 1000)
        live.setLiveState(9102)
        RouteTests.waitFor("the upload") { BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-gateway/android/replay-progress/9102") } }
        ReplayProgressStore.saveProgress(9102, 0.1f, 1000)
        Thread { live.setEpisodeIds(arrayOf(9102)) }.apply { start(); join() }
        assertEquals(0.4f, live.getReplayProgress(9102), 0.001f)
    }
}
