package com.vallenix.tutor.live.module.chat

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.engine.LiveEngineImpl
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.module.chat.live.ChatView
import com.vallenix.tutor.live.module.chat.live.LiveChatPresenter
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy

/** Job: the live chat fetches the episode's quick phrases and sends a message to the room (142). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChatJobTest {
    private val shown = mutableListOf<Any?>()

    @After
    fun leave() {
        EngineSdk.leaveLiveRoom()
    }

    @Test
    fun quickPhrasesComeFromTheBackendAndAMessageGoesToTheRoom() {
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
        // the host hands the signed-in user to the classroom
        LiveAndroid.delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveAndroid.Delegate::class.java)) { _, m, _ ->
            if (m.name == "getUserJson") "{\"id\":42,\"nickname\":\"Asha\"}" else null
        } as LiveAndroid.Delegate
        LiveAndroid.onUserChanged()

        val engine = LiveEngineImpl()
        engine.enterRoom(LiveConfig.Builder().setRoomId(3001).setTeamId(7).setUserId(42).build())
        shadowOf(Looper.getMainLooper()).idle()
        val room = RoomInterface(Bundle().apply { putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/3001") })
        val chat = LiveChatPresenter()
        chat.inject(room)
        chat.setLiveEngineCtrl(engine)
        chat.attach(object : ChatView {
            override fun refreshInput() {}
            override fun setBannedState(banned: Boolean, animation: Boolean) {}
            override fun hideQuickPhrases() {}
            override fun onActivityResult(data: Intent?, resultCode: Int) {}
            override fun onEvent(flag: Int, obj: Any?) { if (flag == 0) shown.add(obj) }
            override fun setBottomVisible(visible: Boolean) {}
            override fun onDestroy() {}
            override fun clearCache() {}
        })
        val end = System.currentTimeMillis() + 5000
        while (chat.quickPhases.size != 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Got it", "Please repeat", "Can't hear you"), chat.quickPhases)

        chat.sendMessage(chat.quickPhases[0])
        val sent = LiveEngine.takeSentUserData()
        assertEquals(1, sent.size)
        val atPeer = UserDataHelper.read(ByteArrayInputStream(sent[0])) as SendMessage
        assertEquals("Got it", atPeer.content)
        assertEquals("Asha", atPeer.nickname)
        // the own message shows in the chat list at once
        assertEquals(atPeer.content, (shown.single() as SendMessage).content)
    }
}
