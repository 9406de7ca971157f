/*
 * Lays out up to two ChatBallotPillarView answers and forwards a tap on either pillar's vote
 * button to one onVoteClickListener. bindChoices must come before updateCounts, because counts are
 * matched to pillars by the choice text each pillar shows. Each pillar is sized with the other's
 * count, so a pillar that trails once both have 30 or more votes sits below the leader.
 */
package com.vallenix.tutor.live.module.chatballot.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.ChatBallotPillarsBinding
import com.elmedor.android.common.util.AssertUtil

class ChatBallotVoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ChatBallotPillarsBinding = run {
        LayoutInflater.from(context).inflate(LayoutRes.live_view_chat_ballot_votes, this)
        // Look up both pillars; the id of the first missing one is reported
        var id = ViewIds.choice1Pillar
        val choice1Pillar = ViewBindings.findChildViewById<ChatBallotPillarView>(this, id)
        if (choice1Pillar != null) {
            id = ViewIds.choice2Pillar
            val choice2Pillar = ViewBindings.findChildViewById<ChatBallotPillarView>(this, id)
            if (choice2Pillar != null) {
                return@run ChatBallotPillarsBinding(this, choice1Pillar, choice2Pillar)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
    /**
     * Receives the choice text from whichever pillar was tapped.
     */
    var onVoteClickListener: ((String) -> Unit)? = null

    init {
        // The second pillar stays hidden until a second choice is bound.
        binding.choice2Pillar.visibility = View.GONE
        binding.choice1Pillar.onVoteClickListener = { onVoteClickListener?.invoke(it) }
        binding.choice2Pillar.onVoteClickListener = { onVoteClickListener?.invoke(it) }
    }


    fun bindChoices(choices: List<String>, voteResult: String?, canVote: Boolean) {
        AssertUtil.assertTrue(choices.size in 1..2, null, null)
        // Extra choices beyond two are dropped; an empty list hides the whole view.
        val choiceSet = choices.take(2)
        if (choiceSet.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Voting stays enabled only while canVote holds and no result is recorded; a blank result
        // counts as none.
        val enable = canVote && (voteResult.isNullOrBlank())
        binding.choice1Pillar.bind(choiceSet[0], voteResult == choiceSet[0], enable)
        // Hidden again so that a second pillar from an earlier two-choice ballot does not linger
        // after rebinding with one choice.
        binding.choice2Pillar.visibility = View.GONE
        choiceSet.getOrNull(1)?.also {
            binding.choice2Pillar.bind(it, voteResult == it, enable)
        }
    }

    /**
     * A pillar whose choice is missing from the map keeps its current height; a missing opposing
     * count is treated as 0. Example: {A=35, B=40} gives A 80 dp and B 98 dp.
     */
    fun updateCounts(map: Map<String, Int>) {
        val choice1 = binding.choice1Pillar.choice
        val choice2 = binding.choice2Pillar.choice
        map[choice1]?.also {
            binding.choice1Pillar.updateVoteCount(it, map[choice2] ?: 0)
        }
        map[choice2]?.also {
            binding.choice2Pillar.updateVoteCount(it, map[choice1] ?: 0)
        }
    }
}
