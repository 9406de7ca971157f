/*
 * Drives a lucky-coin feature shown before class. On attach it copies the team, episode, lesson
 * and start-time values from roomInterface.roomConfig and registers on the default EventBus, and
 * on detach it unregisters. grabCoin sends the grab request in a coroutine and reports the result,
 * then picks a countdown or a retry state from the time left before the episode starts. Room
 * action events of type 1 can store a positive coin interval, which handleMessage later compares
 * with the time left. attach must run before any grab or event, because the ids it copies are sent
 * with requests and used to filter events.
 */
package com.vallenix.tutor.live.module.luckycoin

import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger as HighSchoolFrog
import com.vallenix.tutor.live.module.eventbus.TranslateAnimationEvent
import com.vallenix.tutor.live.module.eventbus.TrialUserActionEvent
import com.vallenix.tutor.live.module.luckycoin.api.LiveLuckyCoinApi
import com.vallenix.tutor.live.room.RoomActionEvent
import com.vallenix.tutor.live.room.large.BaseLargeRoom
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import java.util.IllegalFormatException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LiveLuckyCoinPresenter : BaseCoroutineP<LuckyCoinView>(), LuckyCoinListener {


    companion object {
        private const val TAG = "LiveLuckyCoinPresenter"
    }

    /**
     * Copied in attach. onRoomActionEvent drops events whose episodeId differs from it, and
     * grabCoin2 receives it as the episode argument.
     */
    private var episodeId: Int = 0

    private var teamId = 0

    private var lessonId = 0

    /**
     * Falls back to 0 when the config has no episode. leftTime is then at most 0 for any
     * non-negative current time, so the range checks in handleMessage and onGrabCoinSuccess fail.
     */
    private var episodeStartTime = 0L

    /**
     * Stays 0 until a type-1 room action event supplies a positive interval. A value of 0 never
     * passes the 1 until leftTime check, so handleMessage shows no countdown before such an event.
     */
    private var coinTimeInterval = 0L

    /**
     * Read through roomInterface on every access rather than cached, so beforeStartConfig is
     * looked up fresh each time.
     */
    private val room: BaseLargeRoom
        get() = roomInterface.largeRoom

    /**
     * Created on first use, which is the first grabCoin call by a non-trial user.
     */
    private val luckyCoinApi: LiveLuckyCoinApi by lazy {
        LiveLuckyCoinApi()
    }

    override fun attach(view: LuckyCoinView) {
        super.attach(view)

        val roomData = roomInterface.roomConfig
        teamId = roomData.teamId
        episodeId = roomData.episodeId
        lessonId = roomData.getLessonId()
        episodeStartTime = roomData.episode?.startTime ?: 0L

        // Registered after the ids are copied, so subscriber methods compare against the copied
        // values. EventBus throws if the same object registers twice, so attach and detach must
        // alternate.
        EventBus.getDefault().register(this)
    }

    override fun detach() {
        v?.onDestroy()

        super.detach()

        // Unregistered last. After this, onRoomActionEvent and onTranslateAnimationEvent receive
        // no more events.
        EventBus.getDefault().unregister(this)
    }

    override fun grabCoin() {
        // Trial users get a TrialUserActionEvent on the bus instead of a request, and no loading
        // state is shown.
        if (LiveAndroid.getUser().trialUser) {
            EventBus.getDefault().post(TrialUserActionEvent)
            return
        }

        launch {
            v?.showLoading()

            try {
                Logger2.tag(TAG)
                Logger2.debug("grabCoin, episodeId = $episodeId, teamId = $teamId")

                // Suspends inside the coroutine. If it fails, onGrabResult and onGrabCoinSuccess
                // are skipped and control goes to the catch blocks.
                val grabCoinResult = luckyCoinApi.grabCoin2(episodeId, teamId)

                Logger2.tag(TAG)
                Logger2.debug("grabCoinResult, coinCount = ${grabCoinResult.coinCount}")
                v?.onGrabResult(grabCoinResult)
                onGrabCoinSuccess()
            } catch (e: CancellationException) {
                Logger2.tag(TAG)
                Logger2.error(e, "grabCoin cancel")
            } catch (e: TutorApiException) {
                val errMsg = e.message
                (FrogLogger.getInstance() as FrogLogger).logger.extra("errMsg", errMsg)
                    .error("/LiveLuckyCoinPresenter/grabCoinError")

                Logger2.tag(TAG)
                Logger2.error(e, "grabCoin error")

                // A 403 code offers a retry, and any other TutorApiException code shows the
                // generic server-error toast. Exceptions of other types are not caught here.
                if (e.code == 403) {
                    v?.showRetry()
                } else {
                    ToastUtils.show(R.string.live_api_server_error)
                }
            } finally {
                // Runs on success, cancellation and API error alike, pairing with the showLoading
                // call above.
                v?.hideLoading()
            }
        }
    }

    /**
     * Shows the coin countdown if it ends before the episode starts, and logs the countdown state.
     *
     * @param message
     */
    override fun handleMessage(message: Message) {
        super.handleMessage(message)

        when (message.what) {
            1 -> {
                val leftTime = episodeStartTime - LiveAndroid.getDelegate().getCurrentTime()
                // Example: a start time of 10000 and a current time of 4000 give leftTime 6000. An
                // interval of 3000 passes, but 6000 does not, because until excludes the upper
                // bound.
                if (coinTimeInterval in 1 until leftTime) {
                    v?.showCountdown(coinTimeInterval)
                }

                (FrogLogger.getInstance() as FrogLogger).logger.extra("episodeId", episodeId)
                    .extra("info", "episodeStartTime: $episodeStartTime, leftTime: $leftTime, coinTimeInterval: $coinTimeInterval")
                    .logEvent("/event/Classroom/BeforeClass/CoinDebugInfo")
            }
        }
    }

    override fun logByUrl(url: String) {
        HighSchoolFrog.addExtra("lessonId", episodeId)
        HighSchoolFrog.addExtra("courseId", lessonId)
        HighSchoolFrog.logUrl(url)
    }

    @Subscribe
    fun onRoomActionEvent(event: RoomActionEvent?) {
        // Null events and events for another episode are ignored.
        if (event == null || event.episodeId != episodeId) return

        val args = event.args
        if (event.type == 1) {
            val roomInfo = args?.getOrNull(0) as? RoomInfo

            // Only a room info whose startTime is zero or negative updates the interval, and a
            // positive startTime returns early.
            if (roomInfo == null || roomInfo.startTime > 0) return

            val beforeStartConfig = room.beforeStartConfig
            val coinTimeInterval = beforeStartConfig?.coinTimeInterval ?: 0L

            // Needs both the coin flag and a positive interval. Otherwise the field keeps its
            // earlier value, including any interval stored by a previous event.
            if (beforeStartConfig?.coin == true && coinTimeInterval > 0) {
                this.coinTimeInterval = coinTimeInterval
            }
        }
    }

    @Subscribe
    fun onTranslateAnimationEvent(event: TranslateAnimationEvent) {
        v?.onTranslateAnimation(event.viewId, event.deltaTranslated)
    }

    override fun getViewClass(): Class<LuckyCoinView> = LuckyCoinView::class.java

    /**
     * Shows the countdown if the coin interval ends before the episode starts, otherwise shows the retry state.
     */
    private fun onGrabCoinSuccess() {
        // Unlike handleMessage, this reads the interval from the room config directly instead of
        // the coinTimeInterval field, so it does not depend on a type-1 event having arrived.
        val leftTime = episodeStartTime - LiveAndroid.getDelegate().getCurrentTime()
        val coinTimeInterval = room.beforeStartConfig?.coinTimeInterval ?: 0L
        // With leftTime 6000, an interval of 3000 shows the countdown. An interval of 0 or 6000,
        // or a negative leftTime, shows the retry state.
        if (coinTimeInterval in 1 until leftTime) {
            v?.showCountdown(coinTimeInterval)
        } else {
            v?.showRetry()
        }
    }
}
