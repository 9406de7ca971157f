/*
 * Wraps an optional list of votes; when none is supplied, the list stays null.
 */
package com.vallenix.tutor.live.module.chatballot.data

import com.elmedor.pigeon.common.model.IData

data class ChatBallotVotes(
    val votes: List<ChatBallotVote>? = null
) : IData {
}
