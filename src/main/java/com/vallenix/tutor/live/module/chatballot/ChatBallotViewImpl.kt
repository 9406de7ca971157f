package com.vallenix.tutor.live.module.chatballot

import android.view.View
import android.widget.TextView
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.chatballot.ui.ChatBallotVoteView

/**
 * The chat ballot in the room: the pillars to vote on, the own vote, the results and the seconds
 * left. The root stays hidden while no ballot runs.
 */
class ChatBallotViewImpl(private val root: View, private val contract: ChatBallotContract) : ChatBallotView {

    private val voteView: ChatBallotVoteView = root.findViewById(ViewIds.chatBallotVoteView)
    private val countdownTextView: TextView? = root.findViewById(ViewIds.countdownTextView)
    private var statistics: Map<String, Int> = emptyMap()
    private var choices: List<String> = emptyList()

    init {
        voteView.onVoteClickListener = { contract.onPressVote(it) }
    }

    override fun showBallot(choices: List<String>, myVote: String?, canVote: Boolean) {
        this.choices = choices
        root.visibility = View.VISIBLE
        voteView.bindChoices(choices, myVote, canVote)
    }

    override fun showMyVote(choice: String) {
        // The counts shown so far plus the own vote; the next statistics push replaces them.
        val counts = statistics.toMutableMap()
        counts[choice] = (counts[choice] ?: 0) + 1
        voteView.bindChoices(choices, choice, false)
        voteView.updateCounts(counts)
    }

    override fun updateStatistics(statistics: Map<String, Int>) {
        this.statistics = HashMap(statistics)
        voteView.updateCounts(statistics)
    }

    override fun updateCountdown(seconds: Int, percent: Float) {
        countdownTextView?.text = seconds.toString()
    }

    override fun dismiss() {
        statistics = emptyMap()
        root.visibility = View.GONE
    }
}
