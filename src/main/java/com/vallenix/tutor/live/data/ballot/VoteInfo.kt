/*
 * Holds an episode id, a user id and a votes list; both constructors default votes to a new empty
 * ArrayList, though an explicit null is kept.
 */
package com.vallenix.tutor.live.data.ballot

import com.elmedor.pigeon.common.model.BaseData

public class VoteInfo : BaseData {
    val episodeId: Int

    val userId: Int

    val votes: List<Vote>?

    constructor() : this(0, 0, ArrayList())

    constructor(episodeId: Int = 0, userId: Int = 0, votes: List<Vote>? = ArrayList()) : super() {
        this.episodeId = episodeId
        this.userId = userId
        this.votes = votes
    }

}
