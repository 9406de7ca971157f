package com.vallenix.tutor.live.module.ptmpoll

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.engine.LiveRoomCallback
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.widget.WidgetFactory
import com.vallenix.tutor.live.engine.widget.state.PtmPollStateWidgetData
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job: the PTM poll opens from the room's widget state, asks who attends and sends the vote. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PtmPollJobTest {
    private var questions = 0
    private var hidden = 0

    @After
    fun leave() {
        EngineSdk.leaveLiveRoom()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pollOpensAsksAndSendsTheChosenRoles() {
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
        val engineHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 2003) presenter.onUserData(msg.obj as IUserData)
            }
        }
        assertEquals(0, EngineSdk.enterLiveRoom(LiveConfig.Builder().setRoomId(2001).setUserId(42).build(), LiveRoomCallback(engineHandler)))

        fun roomSends(status: Int) {
            val out = ByteArrayOutputStream()
            UserDataHelper.write(out, WidgetFactory.createState(intArrayOf(5, 19), PtmPollStateWidgetData(status)))
            assertTrue(LiveEngine.deliverUserData(out.toByteArray()))
        }
        roomSends(PtmPollStateWidgetData.State.OPEN.value)
        waitFor { questions == 1 }
        assertEquals(1, questions)

        presenter.onSubmit(listOf(0, 2))
        waitFor { hidden == 1 }
        assertEquals(1, hidden)
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-inroom-gateway/android/ptm-poll/vote?episodeId=2001&teamId=0") })

        // once voted, opening the poll again asks nothing; closing it hides the panel
        roomSends(PtmPollStateWidgetData.State.OPEN.value)
        waitFor { BackendStandIn.requests().count { it.startsWith("GET /pigeon-live-inroom-gateway/android/ptm-poll/status") } == 2 }
        roomSends(PtmPollStateWidgetData.State.CLOSE.value)
        waitFor { hidden == 2 }
        assertEquals(1, questions)
        assertEquals(2, hidden)
    }
}
