/*
 * Enters an engine room for episode 2001 and delivers a widget state for 5/19 with status 2, which
 * makes the PTM poll presenter inflate its question from a ViewStub in a bare FrameLayout. The
 * question shows three roles and a disabled submit area; picking two roles and submitting sends
 * one vote POST to the backend, and a second submit right after sends nothing more. The network
 * callback is set up first so requests go to the given base URL with the common params. Waiting is
 * done by idling the main looper in a polling loop, because the presenter's work arrives through
 * it and the network.
 */
package com.vallenix.tutor.live.module.ptmpoll

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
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
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.LiveRoomCallback
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.PtmPollStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter
import com.vallenix.tutor.live.room.roominterface.RoomInterface
import com.vallenix.tutor.live.ui.PtmPollQuestionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** Job: the room opens the PTM poll (widget 5/19); the roles the user picks go to the backend, once per episode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PtmPollJobTest {

    @After
    fun leave() {
        EngineSdk.leaveLiveRoom()
    }

    /**
     * Idles the main looper and sleeps 20 ms per round until the condition holds or 5000 ms pass;
     * on timeout it returns quietly and the following assertion reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Counts the vote POSTs made for episode 2001.
     */
    private fun votes() = BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/ptm-poll/vote?episodeId=2001") }

    @Test
    fun pickedRolesAreSentOncePerEpisode() {
        BackendStandIn.start()
        val context = RuntimeEnvironment.getApplication()
        AppContext.init(context)
        // Supplies the base URL, Gson and common params that network requests are built from, so
        // they reach the started backend.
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
        val root = FrameLayout(context)
        // The view inflates this stub on demand; the stub id, layout and inflated id have to match
        // what the view looks up.
        root.addView(ViewStub(context).apply {
            id = ViewIds.livePtmPollViewStub
            layoutResource = R.layout.live_ptm_poll_question
            inflatedId = ViewIds.livePtmPollContainer
        })
        val room = RoomInterface(Bundle().apply { putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/2001") })
        val cornerStone = LiveCornerStonePresenter()
        cornerStone.inject(room)
        cornerStone.attach(object : CornerStoneView {})
        val presenter = PtmPollPresenter()
        presenter.inject(room)
        presenter.attach(PtmPollView(root, presenter))
        // Registered so the delivered widget state reaches the PTM poll presenter through the
        // corner stone.
        cornerStone.registerUserDataHandler(presenter)
        val engineHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only messages whose what is 2003 are forwarded to the corner stone, with their
                // obj as user data.
                if (msg.what == 2003) cornerStone.liveControllerCallback.onUserData(msg.obj as IUserData)
            }
        }
        assertEquals(0, EngineSdk.enterLiveRoom(LiveConfig.Builder().setRoomId(2001).setTeamId(7).setUserId(42).build(), LiveRoomCallback(engineHandler)))

        // Status 2 on widget 5/19 opens the poll question.
        val state = WidgetState<PtmPollStateWidgetData>()
        state.updateFromProto(CommonProto.IndexedItem.newBuilder()
            .setLocation(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(19))
            .setPayload(ByteString.copyFromUtf8("{\"status\":2}")).build())
        val out = ByteArrayOutputStream()
        UserDataHelper.write(out, state)
        LiveEngine.deliverUserData(out.toByteArray())
        // Read once, so the wait below only succeeds if the stub was already inflated at this
        // point.
        val question = root.findViewById<View>(ViewIds.livePtmPollContainer)
        // More than one child means the roles have been added beside the submit area.
        waitFor { (question?.findViewById<PtmPollQuestionView>(ViewIds.actionContainer)?.childCount ?: 0) > 1 }
        val questionView = root.findViewById<PtmPollQuestionView>(ViewIds.actionContainer)
        // the three roles come before the submit area, which waits for a pick
        assertEquals(4, questionView.childCount)
        assertEquals(false, questionView.binding.submitButton.isEnabled)

        // Picks the first and third roles, which enables submit.
        questionView.getChildAt(0).performClick()
        questionView.getChildAt(2).performClick()
        questionView.binding.submitButton.performClick()
        waitFor { votes() == 1 }
        assertEquals(1, votes())

        // a tap within a second of the last one is not sent again
        questionView.binding.submitButton.performClick()
        // The second tap comes within a second of the first, so after idling and a short sleep the
        // count must still be one.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        assertEquals(1, votes())
        // The presenter also asks the backend for the poll status for this episode.
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-inroom-gateway/android/ptm-poll/status") })
    }
}
