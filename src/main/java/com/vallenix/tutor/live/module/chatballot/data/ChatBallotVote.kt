/*
 * Carries one vote: a ballot id, which defaults to 0, and an optional choice string.
 */
package com.vallenix.tutor.live.module.chatballot.data

import com.elmedor.pigeon.common.model.IData

data class ChatBallotVote(
    val ballotId: Int = 0,
    val choice: String? = null
) : IData {
}
