package com.vallenix.tutor.live.module.pollvote

import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVote

/**
 * The poll vote panel as its presenter drives it.
 */
interface PollVotePanelContract : MvpView {
    fun setBottomSpace(show: Boolean)

    fun setVisible(visible: Boolean)

    fun showVote(vote: PollVote?)

    fun onDestroy()
}
