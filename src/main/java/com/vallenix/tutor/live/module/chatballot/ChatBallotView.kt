package com.vallenix.tutor.live.module.chatballot

import com.vallenix.tutor.live.common.mvp.MvpView

/**
 * The chat ballot panel as the presenter drives it.
 */
interface ChatBallotView : MvpView {
    fun showBallot(choices: List<String>, myVote: String?, canVote: Boolean)

    fun showMyVote(choice: String)

    fun updateStatistics(statistics: Map<String, Int>)

    fun updateCountdown(seconds: Int, percent: Float)

    fun dismiss()
}
