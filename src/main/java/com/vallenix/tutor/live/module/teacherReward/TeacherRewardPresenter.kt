package com.vallenix.tutor.live.module.teacherReward

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.helper.LiveStateHelper
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.config.TeacherRewardConfigWidgetData
import com.vallenix.tutor.live.engine.widget.state.TeacherRewardStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.audio.YLAudioPlayEvent
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.eventbus.TeacherRewardShownEvent
import com.vallenix.tutor.live.module.eventbus.TrialUserRestrictedEvent
import com.vallenix.tutor.live.module.teacherReward.api.TeacherRewardApi
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.log.Logger
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TeacherRewardPresenter : BaseCoroutineP<TeacherRewardContract>(), TeacherRewardView, CornerstoneListener {
    override fun getViewClass() = TeacherRewardContract::class.java

    private val rewardApi: TeacherRewardApi by lazy { TeacherRewardApi() }
    private var rewardConfig: TeacherRewardConfigWidgetData? = null
    private var rewardState: TeacherRewardStateWidgetData? = null
    private var episodeId: Int = 0
    private var teamId: Int = 0

    override fun attach(view: TeacherRewardContract) {
        super.attach(view)
        // Until attach runs, both ids stay 0 in logs and requests.
        episodeId = roomInterface.roomConfig.episodeId
        teamId = roomInterface.roomConfig.teamId
    }

    private fun frogForReward(event: String, type: TeacherRewardStateWidgetData.Type, coinCount: Int = 0){
        // This `when` must cover every Type, so a new Type needs a label here.
        val prizeType = when(type){
            TeacherRewardStateWidgetData.Type.LESSON_FINISH -> "Finish"
            TeacherRewardStateWidgetData.Type.RANDOM -> "Draw"
            TeacherRewardStateWidgetData.Type.COIN_RAIN -> "CoinRain"
            TeacherRewardStateWidgetData.Type.AVG -> "Average"
        }
        FrogLogger.apply {
            addParam("lessonId", episodeId)
            addParam("coinCount", coinCount)
            addParam("prizeType", prizeType)
            logEvent(event)
        }
    }

    fun playSound(sound: String) {
        EventBus.getDefault().post(YLAudioPlayEvent(episodeId, sound))
    }

    override fun onUserData(userData: IUserData) {
        when (userData) {
            is RoomConfig -> {
                // If several config widgets match, only the first is used.
                rewardConfig = userData.globalWidgetConfigs.firstOrNull { it.widgetData is TeacherRewardConfigWidgetData }?.widgetData as? TeacherRewardConfigWidgetData
            }
            is RoomInfo -> onRoomInfo(userData)

            is WidgetState<*> -> onWidgetState(userData)

            else -> return;
        }
    }

    private fun onRoomInfo(roomInfo: RoomInfo) {
        Logger.tag(TAG)
        Logger.debug("onRoomInfo onTeacherRewardStateWidgetData")
        // A RoomInfo without a reward state passes null, which withdraws any pending non-coin-rain
        // reward.
        val data = roomInfo.globalWidgetStates.firstOrNull { it.widgetData is TeacherRewardStateWidgetData }?.widgetData as? TeacherRewardStateWidgetData
        onTeacherRewardStateWidgetData(data)
    }

    private fun onWidgetState(widgetState: WidgetState<*>) {
        val data = widgetState.widgetData
        when (data) {
            is TeacherRewardStateWidgetData -> {
                Logger.tag(TAG)
                Logger.debug("onWidgetState onTeacherRewardStateWidgetData")
                onTeacherRewardStateWidgetData(data)
            }
        }
    }

    private fun onTeacherRewardStateWidgetData(data: TeacherRewardStateWidgetData?) {
        when {
            // Rewards show only while the config is enabled and the state is OPEN; a missing
            // config or missing state falls through to invalid.
            rewardConfig?.enabled == true && data != null && data.state() == TeacherRewardStateWidgetData.State.OPEN -> {
                // Coin rain is shown at once with no window check.
                if (data.type() == TeacherRewardStateWidgetData.Type.COIN_RAIN) {
                    showTeacherReward(data)
                } else {
                    // time left until the reward window closes
                    val defDelay = (data.startTime + data.duration) - TimeUtils.currentTimeMillis()
                    if (defDelay < 0) {
                        onTeacherRewardInvalid()
                    } else {
                        showTeacherReward(data, defDelay)
                    }
                }
            }

            else -> onTeacherRewardInvalid()
        }
    }

    private fun onTeacherRewardInvalid() {
        // A coin rain reward is never withdrawn here. Clearing rewardState makes repeated invalid
        // states do nothing.
        if (rewardState != null && rewardState?.type() != TeacherRewardStateWidgetData.Type.COIN_RAIN) {
            v?.showLoadingAnimation()
            rewardState = null
        }
    }

    private fun showTeacherReward(data: TeacherRewardStateWidgetData, defDelay: Long = 0) {
        rewardState = data
        val type = data.type()
        Logger.tag(TAG)
        Logger.debug("showTeacherReward showReward $type, $defDelay")
        v?.showRewardWithDelay(defDelay, episodeId, type)
        frogForReward("/event/Classroom/PrizeShow", type)

        EventBus.getDefault().post(TeacherRewardShownEvent)
    }

    override fun detach() {
        v?.onDestroy()
        super.detach()
    }

    override fun getReward(type: TeacherRewardStateWidgetData.Type, coinCount: Int, fetchResult: ((coinCount: Int) -> Unit)?) {
        // Trial and admin users return before the click is logged or any request is made.
        if (LiveAndroid.getUser().trialUser) {
            EventBus.getDefault().post(TrialUserRestrictedEvent)
            return
        }

        if (LiveStateHelper.isAdmin()) {
            ToastUtils.show("Get $coinCount coins, admin cannot actually redeem coins")
            return
        }

        frogForReward("/click/Classroom/PrizeDraw", type, coinCount)
        launch {
            // Takes a snapshot so the request keeps its reward id even if rewardState changes
            // during the call. Nothing happens when no reward is pending.
            val dstRewardState = rewardState ?: return@launch

            v?.showRewardType(type)

            try {
                Logger.tag(TAG)
                Logger.debug("getReward, episodeId = $episodeId, teamId = $teamId")
                val rewardResult = rewardApi.fetchTeacherReward(episodeId, teamId, coinCount, dstRewardState.teacherRewardId)
                frogForReward("/event/Classroom/PrizeDrawResult", type, rewardResult.coinCount)
                fetchResult?.invoke(rewardResult.coinCount)
                // A zero result hides the reward rather than showing an empty prize.
                if (rewardResult.coinCount > 0) {
                    v?.showReward(rewardResult.coinCount, dstRewardState.type())
                } else {
                    Logger.tag(TAG)
                    Logger.warn("getReward result with 0 coinCount")
                    v?.hideReward()
                }
                // Cleared only on success, so after a failure the same reward can be requested
                // again.
                rewardState = null
            } catch (e: Throwable) {
                Logger.tag(TAG)
                Logger.error(e, "getReward error")
                v?.hideReward()
            }
        }
    }

    companion object {
        private const val TAG = "TeacherRewardPresenter"
    }
}
