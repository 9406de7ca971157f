package com.vallenix.tutor.live.module.pollvote

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVote
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener

/**
 * Shows the room's poll votes (user data 320 with its 321 items) on the poll vote panel.
 */
class PollVotePresenter : BaseP<PollVotePanelContract>(), CornerstoneListener {

    override fun onUserData(userData: IUserData) {
        if (userData is PollVote) {
            // the panel's area starts hidden in the room layouts
            v?.setVisible(true)
            v?.showVote(userData)
        }
    }

    override fun detach() {
        v?.onDestroy()
        super.detach()
    }
}
