package com.vallenix.tutor.live.module.chatballot

/**
 * What the chat ballot view asks of its presenter.
 */
interface ChatBallotContract {
    fun onPressVote(choice: String)
}
