/*
 * Drives an in-room ballot from engine messages: room info, start, statistics and end events
 * arrive through onUserData, switch the presenter to a new ballot when the id is rejected, and
 * toggle the started flag that gates the ballot views. On the first statistics message of a round,
 * it fetches the user's earlier vote and passes the result, or a fallback task on API failure, to
 * runOrPending. Submitting goes through guards on started, handling and submittedVote. It shows
 * loading, then stores the vote, shows the result and adds the vote into the last statistics.
 */
package com.vallenix.tutor.live.module.ballot

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.data.ballot.Choice
import com.vallenix.tutor.live.data.ballot.Vote
import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.ChoiceStatistics
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.EndBallot
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.StartBallot
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.eventbus.TrialUserEvent
import com.vallenix.tutor.live.network.api.BallotApi
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LiveBallotPresenter : AbsBallotPresenter(), CornerstoneListener {

    val liveControllerCallback: LiveEngineCallback by lazy {
        BallotRoomListener(this)
    }

    private val ballotApi: BallotApi by lazy { BallotApi() }

    // 投票开始开关，一次有效
    private var started = false

    // 投票处理中开关，一次有效
    private var handling = false

    // 投票消息
    @JvmField
    var submittedVote: Vote? = null

    // 临时记录最后统计
    @JvmField
    var lastStatistics: BallotStatistics? = null

    private val episodeId
        get() = roomInterface.roomConfig.episodeId

    override fun onUserData(data: IUserData) {
        when (data) {
            is RoomInfo -> {
                // A room snapshot without statistics ends any open ballot, and nothing else from
                // it is applied.
                val stats = data.ballotStatistics ?: return endBallot()
                updateModuleIfNeed(BallotBaseInfo(episodeId, stats.ballotId, stats.ballotType))
                updateBallotStatistic(stats)
            }
            is StartBallot -> {
                updateModuleIfNeed(BallotBaseInfo(episodeId, data.ballotId, data.ballotType))
                startBallot()
            }
            is BallotStatistics -> {
                updateBallotStatistic(data)
            }
            is EndBallot -> {
                endBallot()
            }
        }
    }

    private fun updateModuleIfNeed(baseInfo: BallotBaseInfo) {
        // State changes only when checkBallotId rejects the id. The order matters: the old ballot
        // is ended while started still holds, then flags are cleared, then the new base info is
        // stored.
        if (!checkBallotId(baseInfo.ballotId)) {
            endBallot()
            reset()
            updateBallotBaseInfo(baseInfo)
        }
    }

    private fun endBallot() {
        // Ending more than once has no extra effect: a repeat EndBallot or the call from
        // updateModuleIfNeed does nothing once started is false.
        if (!started) {
            return
        }
        started = false

        v?.showBallotDialog()
    }

    private fun reset() {
        started = false
        submittedVote = null
        lastStatistics = null
        handling = false
    }

    fun startBallot() {
        val baseInfo = baseInfo ?: return
        val ballotType = baseInfo.type
        // started makes showing the start view one-shot per round. A missing or UNKNOWN type never
        // shows it.
        if (ballotType == null || started || ballotType == BallotType.UNKNOWN) {
            return
        }

        started = true
        v?.showBallotStart(ballotType)
    }

    fun updateBallot(statistics: BallotStatistics?) {
        if (statistics == null) {
            return
        }
        v?.showStatistics(statistics)
    }

    private fun mergeVoteToStats(ballot: BallotStatistics?, vote: Vote?) {
        vote ?: return
        ballot ?: return
        // Choices match statistics case-insensitively. For example, a vote ["A"] against stats
        // [a:3] gives a:4, while a choice with no entry adds a new entry with count 1.
        vote.choice?.choices?.forEach {
            val stats = ballot.choiceStatisticsList.firstOrNull { stats ->
                it.equals(stats.choice, true)
            }
            if (stats != null) {
                stats.userCount++
            } else {
                ballot.addChoiceStatistics(ChoiceStatistics(it, 1))
            }
        }
    }

    private fun updateBallotStatistic(statistics: BallotStatistics?) {
        statistics ?: return
        // Statistics whose ballot id checkBallotId rejects are dropped without updating
        // lastStatistics.
        if (!checkBallotId(statistics.ballotId)) {
            return
        }

        // 更新记录
        val lastStats = lastStatistics
        lastStatistics = statistics

        // Only the first statistics of a round, arriving before the ballot has started, goes on to
        // fetch the earlier vote. Later ones only redraw the open ballot when this user has
        // already voted.
        if (started || lastStats != null) {
            // 已经显示投票框时或者已经收到过消息(当轮投票)，获取到统计消息时需要更新投票框数据，不显示
            if (started && submittedVote != null) {
                updateBallot(statistics)
            }
            return
        }

        // 收到第一条消息
        launch {
            try {
                val baseInfo = baseInfo ?: return@launch

                val vote = ballotApi.getVote(baseInfo.number, baseInfo.ballotId)

                // The fetched vote is wrapped in a task for runOrPending instead of being applied
                // here. An API failure hands over a BallotTaskRunnable in its place.
                runOrPending(SubmitVoteRunnable(vote, this@LiveBallotPresenter))
            } catch (ex: TutorApiException) {
                // 拉取之前投票的请求出错
                runOrPending(BallotTaskRunnable(this@LiveBallotPresenter, 0))
            }
        }
    }

    private fun handleBallotVote() {
        handling = true
        v?.showLoading()
    }

    private fun resumeBallotVote() {
        handling = false
        v?.hideLoading()
    }

    fun completeBallotVote(vote: Vote) {
        handling = false
        v?.showVoteResult(vote, true, episodeId)
    }

    fun onError() {
        // The ballot view is closed only while a ballot is open and this user has not voted.
        if (started && submittedVote == null) {
            v?.onBallotClosed()
        }
    }

    fun submitBallotVote(choice: Choice) {
        // Trial users get an event instead of a vote, and handling is never set for them.
        if (LiveAndroid.getUser().trialUser) {
            EventBus.getDefault().post(TrialUserEvent)
            return
        }
        // This blocks a second submission while a request is in flight or after a vote is stored.
        if (!started || handling || submittedVote != null) {
            return
        }
        handleBallotVote()
        val baseInfo = baseInfo ?: return
        launch {
            try {

                val vote = ballotApi.submitVote(baseInfo.number, baseInfo.ballotId, choice)
                // 保存投票消息
                submittedVote = vote
                completeBallotVote(vote)
                // submittedVote is already set, and this path runs while the ballot is started, so
                // updateBallotStatistic takes its early branch and redraws the counts with this
                // vote added.
                val statistics = lastStatistics
                if (statistics != null) {
                    mergeVoteToStats(statistics, vote)
                    updateBallotStatistic(statistics)
                }

            } catch (ex: TutorApiException) {
                // A failed submission clears handling and hides loading, so the user can submit
                // again.
                resumeBallotVote()
            }
        }

    }

}
