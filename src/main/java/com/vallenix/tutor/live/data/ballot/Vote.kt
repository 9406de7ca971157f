/*
 * Links a ballot and a Choice to a raw status string; status() returns the first VoteStatus whose
 * value equals that string, otherwise UNKNOW.
 */
package com.vallenix.tutor.live.data.ballot

import com.elmedor.pigeon.common.model.BaseData

public class Vote : BaseData {
    val id: Int

    val ballot: Ballot?

    val choice: Choice?

    var status: String?

    public fun status(): VoteStatus = VoteStatus.values().firstOrNull() { it.value == status } ?: VoteStatus.UNKNOW

    constructor(id: Int = 0, ballot: Ballot?, choice: Choice?, status: String?) : super() {
        this.id = id
        this.ballot = ballot
        this.choice = choice
        this.status = status
    }


}
