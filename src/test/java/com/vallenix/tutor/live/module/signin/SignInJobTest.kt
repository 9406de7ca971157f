package com.vallenix.tutor.live.module.signin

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
import com.google.protobuf.ByteString
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.engine.LiveRoomCallback
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter
import com.vallenix.tutor.live.module.signin.data.SignInType
import com.vallenix.tutor.live.module.signin.data.UserSignInInfo
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy

/** Job: the room's sign-in config opens the sign-in card; signing in earns the coins once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInJobTest {
    private var info: UserSignInInfo? = null
    private val coins = mutableListOf<Int>()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun leave() {
        EngineSdk.leaveLiveRoom()
    }

    @Test
    fun signInConfigFromTheRoomShowsTheCardAndSigningInEarnsCoins() {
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
        LiveAndroid.delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveAndroid.Delegate::class.java)) { _, m, _ ->
            if (m.name == "getUserJson") "{\"id\":42,\"nickname\":\"Asha\"}" else null
        } as LiveAndroid.Delegate
        LiveAndroid.onUserChanged()
        val room = RoomInterface(Bundle().apply { putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/3002") })
        val cornerStone = LiveCornerStonePresenter()
        cornerStone.inject(room)
        cornerStone.attach(object : CornerStoneView {})
        val signIn = SignInPresenter()
        signIn.inject(room)
        signIn.attach(object : SignInView {
            override fun onDestroy() {}
            override fun showSignInButton(visible: Boolean) {}
            override fun showSignInInfo(userSignInInfo: UserSignInInfo, signInType: SignInType) { info = userSignInInfo }
            override fun showSignInLoading() {}
            override fun showSignInResult(coinCount: Int, success: Boolean, signInType: SignInType) { coins.add(coinCount) }
        })
        cornerStone.registerUserDataHandler(signIn)
        val engineHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 2003) cornerStone.liveControllerCallback.onUserData(msg.obj as IUserData)
            }
        }
        assertEquals(0, EngineSdk.enterLiveRoom(LiveConfig.Builder().setRoomId(3002).setTeamId(7).setUserId(42).build(), LiveRoomCallback(engineHandler)))

        // the room config (260) carries the sign-in widget's config (org 5, widget 2) as JSON
        val config = RoomConfig()
        config.updateFromProto(UserDatasProto.RoomConfigProto.newBuilder().addGlobalWidgetConfigs(
            CommonProto.Envelope.newBuilder()
                .setInfo(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(2))
                .setPayload(ByteString.copyFromUtf8("{\"signInEnabled\":true,\"signInType\":1}"))).build())
        val out = ByteArrayOutputStream()
        UserDataHelper.write(out, config)
        LiveEngine.deliverUserData(out.toByteArray())
        waitFor { info != null }
        assertEquals("Sign in for coins", info!!.title)

        signIn.onSignInClick()
        waitFor { coins.isNotEmpty() }
        assertEquals(listOf(5), coins)
        assertEquals(1, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/signin/episodes/3002?teamId=0") })
    }
}
