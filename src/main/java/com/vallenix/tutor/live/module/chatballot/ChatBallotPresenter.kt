/*
 * Tracks one chat ballot for a live classroom team. It takes room and widget state updates, loads
 * the user's own vote and tallies on entry, and shows or dismisses the ballot view. It also runs a
 * countdown, submits votes and applies pushed tally updates. Widget updates are only stored until
 * onEnterRoom sets initedVoteState, whether its fetch succeeds or fails. lastShowBallotId stops a
 * ballot from being shown twice and resets the vote and tallies when a new ballot replaces a shown
 * one.
 */
package com.vallenix.tutor.live.module.chatballot

import com.vallenix.tutor.live.common.helper.LiveStateHelper
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.ChatBallotStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.ChatBallotStates
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentEnterResult
import com.vallenix.tutor.live.engine.wrappers.lecture.chatballot.ChatBallotStatistic
import com.vallenix.tutor.live.frog.FrogLogger as FrogLoggerHolder
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.chatballot.api.ChatBallotApi
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.cornerstone.RadioMessageHandler
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import kotlin.math.max
import kotlin.math.min

class ChatBallotPresenter : BaseCoroutineP<ChatBallotView>(), ChatBallotContract, RadioMessageHandler, CornerstoneListener {

    private val chatBallotApi by lazy { ChatBallotApi() }

    private var countdownTask: kotlinx.coroutines.Job? = null

    var episodeId = 0
    var teamId = 0

    /**
     * Latest ballot data, overwritten by every onWidgetState call; onEnterRoom only fills it when
     * it is still null.
     */
    var widgetState: ChatBallotStateWidgetData? = null
    /**
     * Gate for onWidgetState: it stays false until the entry fetch has finished or been skipped.
     */
    var initedVoteState = false

    var myVote: String? = null

    /**
     * LinkedHashMap keeps the choices in the order the server sent them, so the tally order passed
     * to the view stays stable.
     */
    val statistics: MutableMap<String, Int> = LinkedHashMap()

    private fun onEnterRoom(data: ChatBallotStateWidgetData?) = launch {
        val ballotId = data?.ballotId ?: 0
        if (widgetState == null) widgetState = data
        // With no ballot there is nothing to fetch, so the gate opens without showing or
        // dismissing anything.
        if (ballotId <= 0) {
            initedVoteState = true
            return@launch
        }
        try {
            val ret = chatBallotApi.getUserState(episodeId, teamId, ballotId)
            // After the suspend call the ballot may have changed, so a result for a replaced
            // ballot is dropped.
            if (widgetState?.ballotId == ballotId) {
                myVote = ret.vote?.choice
                // Tallies already filled by a radio message during the fetch are newer, so they
                // are not overwritten.
                if (statistics.isEmpty()) {
                    statistics.putAll(ret.result ?: emptyMap())
                }
            }
        } catch (e: TutorApiException) {
            FrogLoggerHolder.getInstance().logger.logEvent("/ChatBallotPresenter/FetchUserStateFailed")
        } finally {
            initedVoteState = true
            onWidgetState(widgetState)
            if (statistics.isNotEmpty()) {
                v?.updateStatistics(statistics)
            }
        }
    }

    /**
     * -1 means no ballot has been shown yet.
     */
    private var lastShowBallotId: Int = -1

    private fun onWidgetState(widgetState: ChatBallotStateWidgetData?) {
        this.widgetState = widgetState

        if (!initedVoteState) return

        if (widgetState == null || widgetState.ballotId <= 0 || widgetState.getChoices().isEmpty()) {
            countdownTask?.cancel()
            myVote = null
            statistics.clear()
            v?.dismiss()
        } else {
            // Repeated updates for the ballot already shown are ignored, so its countdown keeps
            // running instead of restarting.
            if (lastShowBallotId == widgetState.ballotId) return
            // Only a previously shown ballot triggers the reset; on first show, the vote and
            // tallies loaded by onEnterRoom are kept.
            if (lastShowBallotId > 0) {
                myVote = null
                statistics.clear()
                v?.updateStatistics(statistics)
            }
            v?.showBallot(widgetState.getChoices(), myVote, true)
            lastShowBallotId = widgetState.ballotId
            countdownTask?.cancel()
            countdownTask = startCountdown()
            FrogLogger.put("lessonId", episodeId)
            FrogLogger.send("/event/Classroom/ChatBallot/Display")
        }
    }

    private fun startCountdown() = launch {
        val widgetState = widgetState ?: return@launch
        while (true) {
            // Example: endTime 7.5 s ahead gives 7500, so percent = 7500/1000/10 = 0.75 and
            // seconds = 7; 15 s ahead clamps percent to 1.
            val countdown = (widgetState.endTime - TimeUtils.currentTimeMillis()).toFloat()
            val percent = min(1f, max(0f,
                    countdown / 1000 / COUNT_DOWN_MAX_SHOW_SECONDS))
            // A passed endTime gives a negative count, which is clamped to 0 seconds.
            val seconds = max(0, countdown.toInt() / 1000)
            v?.updateCountdown(seconds, percent)
            // The loop ends only after sending a final zero update to the view.
            if (countdown <= 0f) {
                break
            }
            // 50ms 更新一次
            delay(50)
        }
    }

    /**
     * The vote is sent fire-and-forget; an API failure is swallowed, so the view keeps showing the
     * choice.
     */
    private fun submitVote(ballotId: Int, choice: String) = launch {
        try {
            chatBallotApi.vote(episodeId, teamId, ballotId, listOf(choice))
        } catch (e: TutorApiException) {
            // 投票失败时忽略异常
        }
    }

    override fun onPressVote(choice: String) {
        if (LiveStateHelper.isFastClick()) {
            return
        }

        FrogLogger.put("lessonId", episodeId)
        FrogLogger.send("/click/Classroom/ChatBallot/Vote")

        // The click is logged even when there is no ballot state.
        val widgetState = widgetState ?: return
        if (choice.isNotBlank() && widgetState.ballotId > 0) {
            submitVote(widgetState.ballotId, choice)
            // The choice is shown at once, without waiting for the request.
            v?.showMyVote(choice)
        }
    }

    companion object {
        private const val COUNT_DOWN_MAX_SHOW_SECONDS = 10
    }

    override fun onRadioMessage(message: RadioMessage) {
        when (message) {
            is ChatBallotStatistic -> {
                // Only tallies for this team's current ballot are applied, and they replace the
                // whole map.
                if (message.teamId == teamId && message.ballotId == widgetState?.ballotId) {
                    statistics.clear()
                    statistics.putAll(message.result ?: emptyMap())
                    v?.updateStatistics(statistics)
                }
            }
            else -> {
            }
        }
    }

    override fun onUserData(data: IUserData) {
        when (data) {
            is StudentEnterResult -> {
                // A missing roomInfo passes null, which opens the gate without a fetch.
                onEnterRoom(data.roomInfo?.let { ChatBallotStates.find(it) })
            }
            is RoomInfo -> {
                onWidgetState(ChatBallotStates.find(data))
            }
            is WidgetState<*> -> {
                val widgetData = data.getWidgetData()
                if (widgetData is ChatBallotStateWidgetData) {
                    onWidgetState(widgetData)
                }
            }
            else -> {
            }
        }
    }


    /**
     * These ids feed every API call and the team filter on radio messages, so they must be set
     * before votes or entry data arrive.
     */
    override fun attach(iv: ChatBallotView) {
        super.attach(iv)

        episodeId = roomInterface.roomConfig.episodeId
        teamId = roomInterface.roomConfig.teamId
    }

    override fun getViewClass() = ChatBallotView::class.java

}
