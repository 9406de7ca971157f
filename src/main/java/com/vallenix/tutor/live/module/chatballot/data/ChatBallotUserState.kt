/*
 * Holds a map from choice text to an integer, plus an optional vote.
 */
package com.vallenix.tutor.live.module.chatballot.data

import com.elmedor.pigeon.common.model.IData

data class ChatBallotUserState(
    val result: Map<String, Int>? = null,
    val vote: ChatBallotVote? = null
) : IData {
}
