/*
 * Drives the ballot view during replay from recorded room events. Room info, StartBallot,
 * BallotStatistics and EndBallot events arrive through onUserData. A new ballot id resets state,
 * stores its base info and looks up the user's earlier vote in voteInfo; after that, the start
 * view and the statistics are shown. voteInfo is read from a replay file when the data version is
 * supported, and is otherwise fetched from the ballot API in a coroutine. The started flag shows
 * the start view only once per ballot and lets endBallot show the dialog only after a start.
 */
package com.vallenix.tutor.live.module.ballot

import android.os.Message
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2
import com.vallenix.tutor.live.data.ballot.Vote
import com.vallenix.tutor.live.data.ballot.VoteInfo
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.EndBallot
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.StartBallot
import com.vallenix.tutor.live.helper.DataVersionChecker
import com.vallenix.tutor.live.helper.ReplayFileHelper
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.network.api.BallotApi
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.common.log.Logger2
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

class ReplayBallotPresenter : AbsBallotPresenter(), CornerstoneListener {

    private var voteInfo: VoteInfo? = null
    private var submitVote: Vote? = null
    /**
     * True between showing a ballot start and its end; it guards both, so repeated events do not
     * show either one twice.
     */
    private var started: Boolean = false
    private val ballotApi: BallotApi by lazy {
        BallotApi()
    }

    private val episodeId: Int
        get() = roomInterface.roomConfig.episodeId

    private fun endBallot() {
        if (started) {
            started = false
            v?.showBallotDialog()
        }
    }

    private fun getVoteInVoteInfo(ballotId: Long): Vote? {
        // Ids are compared as Long. Returns the first match, or null when voteInfo, its votes or a
        // matching ballot is absent.
        return voteInfo?.votes?.firstOrNull { it.ballot?.id?.toLong() == ballotId }
    }

    private fun loadBallotVotes(version: Int) {
        // An unsupported version loads nothing and leaves voteInfo as it was set in init.
        if (!DataVersionChecker.isSupported(version)) return
        val filePath = ReplayFileHelper.filePath(episodeId, version, "voteInfo")
        val data = ReplayFileHelper.readFile(filePath)
        if (data != null) {
            val json = String(data)
            voteInfo = JsonHelper.fromJson<VoteInfo>(json, VoteInfo::class.java)
        } else {
            // There is no replay file for this version, so the vote info is fetched instead; a
            // failure is only logged and the current voteInfo stays.
            launch {
                try {
                    // keep the current vote info when the response has no body
                    val info = ballotApi.getVoteInfo(episodeId).awaitResponse().body() ?: return@launch
                    voteInfo = info
                } catch (e: Exception) {
                    Logger2.error("get AllVotes Error")
                }
            }
        }
    }

    private fun onBallotStatistics(statistics: BallotStatistics?) {
        if (statistics == null) return
        updateModuleIfNeed(BallotBaseInfo(episodeId, statistics.ballotId, statistics.ballotType))
        updateBallot(statistics)
    }

    private fun onRoomInfo(roomInfo: RoomInfo?) {
        if (roomInfo == null) return
        runOrPending {
            if (roomInfo.ballotStatistics != null) {
                onBallotStatistics(roomInfo.ballotStatistics)
            } else {
                endBallot()
            }
        }
    }

    private fun reset() {
        started = false
        submitVote = null
    }

    private fun startBallot() {
        // 操作投票窗口
        baseInfo?.let { info ->
            info.type?.let { type ->
                if (!started && type != BallotType.UNKNOWN) {
                    started = true
                    v?.showBallotStart(type)
                    v?.showVoteResult(submitVote, false, episodeId)
                }
            }
        }
    }

    private fun updateBallot(statistics: BallotStatistics?) {
        startBallot()

        if (statistics != null) {
            v?.showStatistics(statistics)
        } else {
            v?.showVoteResult(submitVote, false, episodeId)
        }
    }

    private fun updateModuleIfNeed(baseInfo: BallotBaseInfo) {
        // 每个投票的次数只能初始化一次
        if (!checkBallotId(baseInfo.ballotId)) {
            endBallot()
            reset()
            updateBallotBaseInfo(baseInfo)
            // The base info is stored first, then the user's vote for this ballot id becomes
            // submitVote, or null if there was none.
            updateSubmitVote(getVoteInVoteInfo(baseInfo.ballotId))
        }
    }

    private fun updateSubmitVote(vote: Vote?) {
        submitVote = vote
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            11 -> {
                // Other message types, and payloads of any other class, are ignored.
                val dataVersion = msg.obj as? EpisodeReplayInfoV2 ?: return
                loadBallotVotes(dataVersion.dataVersion)
            }
        }
    }

    override fun init() {
        voteInfo = VoteInfo(episodeId, LiveAndroid.getDelegate().getUserId())
    }

    override fun onUserData(data: IUserData) {
        if (data is RoomInfo) {
            onRoomInfo(data)
        } else if (data is StartBallot) {
            // The base info is updated before startBallot runs, so startBallot sees the new
            // ballot's type.
            updateModuleIfNeed(BallotBaseInfo(episodeId, data.ballotId, data.ballotType))
            startBallot()
        } else if (data is BallotStatistics) {
            onBallotStatistics(data)
        } else if (data is EndBallot) {
            endBallot()
        }
    }

}
