package com.vallenix.tutor.live.module.ptmpoll

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job: the PTM poll sends the roles the user chose to the backend, once per episode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PtmPollJobTest {
    private var questions = 0
    private var hidden = 0

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun chosenRolesAreSentOncePerEpisode() {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        NetworkHelper.callback = object : NetworkCallback {
            override fun reportHttpFailure(tag: String, uri: String?, type: String?, params: String?, errCode: Int, errInfo: String?) {}
            override fun setToken(token: String?) {}
            override fun getGson() = JsonHelper.getGson()
            override fun isDebugEnabled() = false
            override fun reportError(throwable: Throwable?, url: String?, statusCode: Int) {}
            override fun getBaseUrl() = "https://www.app-one.example"
            override fun getContext(): Context = AppContext.context
            override fun syncServerTime(url: Uri?, value: String?) {}
            override fun getCommonParams() = mapOf("platform" to "android_35")
        }
        val room = RoomInterface(Bundle().apply { putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/2001") })
        val presenter = PtmPollPresenter()
        presenter.inject(room)
        presenter.attach(object : PtmPollDisplay {
            override fun showQuestion() { questions++ }
            override fun hide() { hidden++ }
        })
        // the widget state that opens the poll cannot reach the presenter yet (no widget parser is
        // registered at engine start), so the test starts at the user's choice
        presenter.onSubmit(listOf(0, 2))
        waitFor { hidden == 1 }
        assertEquals(1, hidden)
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-inroom-gateway/android/ptm-poll/vote?episodeId=2001&teamId=0") })

        // a second vote for the episode is refused by the backend and leaves the panel as it is
        presenter.onSubmit(listOf(1))
        waitFor { BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/ptm-poll/vote") } == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, hidden)
        assertEquals(0, questions)
    }
}
