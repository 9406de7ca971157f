package com.vallenix.tutor.live

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.google.protobuf.ByteString
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.LiveConfig
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.common.helper.LiveStateHelper
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.LiveEngineImpl
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.highschool.large.HLargeLiveActivity
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy

/**
 * Test setup shared by the live module job tests: the backend stand-in, the network stack, the
 * signed-in user 42, and a live room of the engine stand-in whose user data reaches the room's
 * cornerstone presenter through the room's engine controller, which hands it to the joined module presenters as the room does.
 */
class LiveTestRoom(episodeId: Int, bundle: Bundle = Bundle()) {
    val room: RoomInterface
    private val cornerStone = LiveCornerStonePresenter()

    /** The room's engine controller, as the room screen gives it to the modules that send. */
    val engine = LiveEngineImpl()

    init {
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
            when (m.name) {
                "getUserJson" -> "{\"id\":42,\"nickname\":\"Asha\"}"
                "getCurrentTime" -> System.currentTimeMillis()
                "getCachePath" -> RuntimeEnvironment.getApplication().cacheDir.path
                "getStorageRootPath" -> RuntimeEnvironment.getApplication().filesDir.path
                "getGrabCoinsUrl" -> System.getProperty("pigeon.backend") + "/grab-coins?autoplay=true"
                else -> when (m.returnType) {
                    Int::class.javaPrimitiveType -> 0
                    Long::class.javaPrimitiveType -> 0L
                    Boolean::class.javaPrimitiveType -> false
                    else -> null
                }
            }
        } as LiveAndroid.Delegate
        LiveAndroid.onUserChanged()
        room = RoomInterface(bundle.apply { putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/$episodeId") })
        cornerStone.inject(room)
        cornerStone.attach(object : CornerStoneView {})
        engine.addListener(cornerStone.liveControllerCallback)
        engine.enterRoom(LiveConfig.Builder().setRoomId(episodeId).setTeamId(7).setUserId(42).build())
    }

    /** Joins a module presenter to the room with its view, as the room screen does. */
    fun <V : MvpView, P : BaseP<V>> join(presenter: P, view: V): P {
        presenter.inject(room)
        presenter.attach(view)
        if (presenter is CornerstoneListener) cornerStone.registerUserDataHandler(presenter)
        return presenter
    }

    /** The room peer sends user data through the engine stand-in. */
    fun deliver(userData: IUserData) {
        val out = ByteArrayOutputStream()
        UserDataHelper.write(out, userData)
        LiveEngine.deliverUserData(out.toByteArray())
    }

    fun leave() {
        EngineSdk.leaveLiveRoom()
    }

    companion object {
        /** The room's fast-click guard remembers taps across tests (its clock is reset per test): forget them. */
        fun forgetTaps() {
            LiveStateHelper::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        }

        fun waitFor(millis: Long = 5000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + millis
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** Opens the live room screen of an episode as the live module does (LiveAndroid.startForResult with its extras). */
        fun openLiveScreen(episodeId: Int): HLargeLiveActivity {
            val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            val extras = Bundle().apply {
                putString("liveEpisode", "{\"id\":$episodeId,\"name\":\"Ratios\",\"team\":{\"id\":72}," +
                        "\"roomKey\":{\"userType\":2,\"signature\":\"sig\"}}")
                putInt("courseId", 532)
                putString("courseType", "longTerm")
                putString("launchFrom", "test")
                putLong("enterRoomStartTime", System.currentTimeMillis())
                putString("exit_live_target_url_key", "")
            }
            LiveAndroid.startForResult(host, Uri.parse("pigeon://live/episode/$episodeId"), extras, 210)
            return Robolectric.buildActivity(HLargeLiveActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        }

        /** The room peer sends user data to whichever room the engine stand-in is in. */
        fun peerSends(userData: IUserData) {
            val out = ByteArrayOutputStream()
            UserDataHelper.write(out, userData)
            LiveEngine.deliverUserData(out.toByteArray())
        }

        private fun point(orgId: Int, widgetId: Int) = CommonProto.IntPoint.newBuilder().setIntX(orgId).setIntY(widgetId)

        /** A room config (260) carrying one widget's config as JSON. */
        fun config(orgId: Int, widgetId: Int, json: String) = RoomConfig().apply {
            updateFromProto(UserDatasProto.RoomConfigProto.newBuilder().addGlobalWidgetConfigs(
                CommonProto.Envelope.newBuilder().setInfo(point(orgId, widgetId))
                    .setPayload(ByteString.copyFromUtf8(json))).build())
        }

        /** A widget state (11001) as JSON. */
        fun state(orgId: Int, widgetId: Int, json: String) = WidgetState<Nothing>().apply {
            updateFromProto(CommonProto.IndexedItem.newBuilder().setLocation(point(orgId, widgetId))
                .setPayload(ByteString.copyFromUtf8(json)).build())
        }
    }
}
