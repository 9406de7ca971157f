package com.vallenix.tutor.live.module.chatballot

import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.ChatBallotStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.ChatBallotStates
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.module.chatballot.api.ChatBallotApi
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.launch

/**
 * The chat ballot in a replay: it shows as the replayed room and widget states say, with the
 * user's own vote and the results from the backend. A replay takes no votes.
 */
class ChatBallotReplayPresenter : BaseCoroutineP<ChatBallotView>(), ChatBallotContract, CornerstoneListener {

    private val chatBallotApi by lazy { ChatBallotApi() }

    private var shownBallotId = -1

    private fun onWidgetState(widgetState: ChatBallotStateWidgetData?) {
        if (widgetState == null || widgetState.ballotId <= 0 || widgetState.getChoices().isEmpty()) {
            shownBallotId = -1
            v?.dismiss()
            return
        }
        if (widgetState.ballotId == shownBallotId) return
        val ballotId = widgetState.ballotId
        shownBallotId = ballotId
        launch {
            val ret = try {
                chatBallotApi.getUserState(roomInterface.roomConfig.episodeId, roomInterface.roomConfig.teamId, ballotId)
            } catch (e: TutorApiException) {
                null
            }
            // A seek may have moved to another ballot while the request ran.
            if (shownBallotId != ballotId) return@launch
            v?.showBallot(widgetState.getChoices(), ret?.vote?.choice, false)
            ret?.result?.let { v?.updateStatistics(it) }
        }
    }

    override fun onPressVote(choice: String) {
    }

    override fun onUserData(data: IUserData) {
        when (data) {
            is RoomInfo -> onWidgetState(ChatBallotStates.find(data))
            is WidgetState<*> -> (data.getWidgetData() as? ChatBallotStateWidgetData)?.let { onWidgetState(it) }
            else -> {
            }
        }
    }

    override fun getViewClass() = ChatBallotView::class.java
}
