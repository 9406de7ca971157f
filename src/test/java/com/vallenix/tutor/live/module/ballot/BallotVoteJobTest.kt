package com.vallenix.tutor.live.module.ballot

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
import com.vallenix.tutor.live.data.ballot.Choice
import com.vallenix.tutor.live.data.ballot.Vote
import com.vallenix.tutor.live.data.ballot.VoteStatus
import com.vallenix.tutor.live.engine.LiveRoomCallback
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.StartBallot
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.cornerstone.CornerStoneView
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter
import com.vallenix.tutor.live.room.roominterface.RoomInterface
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

/** Job: the teacher starts a ballot (216); the student's vote is sent once and judged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BallotVoteJobTest {
    private val started = mutableListOf<BallotType>()
    private val results = mutableListOf<Vote?>()

    @After
    fun leave() {
        EngineSdk.leaveLiveRoom()
    }

    @Test
    fun startedBallotTakesOneJudgedVote() {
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
        val room = RoomInterface(Bundle().apply { putString(LiveAndroid.EXTRA_URI, "pigeon://live/episode/3003") })
        val cornerStone = LiveCornerStonePresenter()
        cornerStone.inject(room)
        cornerStone.attach(object : CornerStoneView {})
        val ballot = LiveBallotPresenter()
        ballot.inject(room)
        ballot.attach(object : BallotView {
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showBallotDialog() {}
            override fun showBallotStart(type: BallotType) { started.add(type) }
            override fun showVoteResult(vote: Vote?, shouldReward: Boolean, rewardDuration: Int) { results.add(vote) }
            override fun showStatistics(statistics: BallotStatistics?) {}
            override fun onBallotClosed() {}
        })
        cornerStone.registerUserDataHandler(ballot)
        val engineHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 2003) cornerStone.liveControllerCallback.onUserData(msg.obj as IUserData)
            }
        }
        assertEquals(0, EngineSdk.enterLiveRoom(LiveConfig.Builder().setRoomId(3003).setTeamId(7).setUserId(42).build(), LiveRoomCallback(engineHandler)))

        val start = StartBallot()
        start.updateFromProto(UserDatasProto.StartBallotProto.newBuilder().setBallotId(88).setBallotType(1).build())
        val out = ByteArrayOutputStream()
        UserDataHelper.write(out, start)
        LiveEngine.deliverUserData(out.toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BallotType.SINGLE_ABCD), started)

        ballot.submitBallotVote(Choice(listOf("B")))
        ballot.submitBallotVote(Choice(listOf("C")))
        val end = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(VoteStatus.CORRECT, results.single()!!.status())
        assertEquals(1, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/episodes/3003/ballots/88/vote") })
    }
}
