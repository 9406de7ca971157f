/*
 * Reacts to the poll widget state carried in user data and calls the poll API in coroutines
 * launched from BaseCoroutineP. An OPEN state asks the backend whether this episode was already
 * voted on and shows the question only when it was not; CLOSE hides the display. onSubmit sends
 * the chosen roles with the episode and team ids. On success it confirms with a toast and hides;
 * on failure it shows the error message and leaves the display open.
 */
package com.vallenix.tutor.live.module.ptmpoll

import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.common.mvp.BaseCoroutineP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.PtmPollStateWidgetData
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.ptmpoll.api.PtmPollApi
import com.vallenix.tutor.live.module.ptmpoll.data.PtmPollParams
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.launch

/**
 * The parent-teacher meeting poll: the widget state opens or closes it; when it opens and the user
 * has not voted yet the question shows, and the chosen roles are sent to the backend.
 */
class PtmPollPresenter : BaseCoroutineP<PtmPollDisplay>(), CornerstoneListener {

    private val api by lazy { PtmPollApi() }

    override fun onUserData(userData: IUserData) {
        // User data that is not a poll widget state returns here without effect.
        val widgetData = (userData as? WidgetState<*>)?.getWidgetData() as? PtmPollStateWidgetData ?: return
        when (widgetData.state()) {
            PtmPollStateWidgetData.State.OPEN -> launch {
                val voted = try {
                    api.fetchPollStatus(roomInterface.roomConfig.episodeId)
                } catch (e: TutorApiException) {
                    return@launch
                }
                if (!voted) {
                    v?.showQuestion()
                }
            }
            PtmPollStateWidgetData.State.CLOSE -> v?.hide()
            else -> {}
        }
    }

    fun onSubmit(selected: List<Int>) {
        launch {
            try {
                api.submitVote(roomInterface.roomConfig.episodeId, roomInterface.roomConfig.teamId, PtmPollParams.fromRoles(selected))
                ToastUtils.show(StringResourceIds.live_ptm_poll_submitted_toast)
                v?.hide()
            } catch (e: TutorApiException) {
                // The display stays open after a failure, so the user can submit again.
                ToastUtils.show(e.message)
            }
        }
    }
}
