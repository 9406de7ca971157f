/*
 * Carries a ballot's id, start and end times, episode id and a private raw integer type code;
 * type() converts that code through BallotType.findByInt on every call rather than storing the
 * enum.
 */
package com.vallenix.tutor.live.data.ballot

import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType

public class Ballot : BaseData {
    val id: Int

    val startTime: Long

    val endTime: Long

    val episodeId: Int

    private val type: Int

    public fun type(): BallotType = BallotType.findByInt(type)

    /**
     * The no-argument form sets every field to zero.
     */
    constructor() : this(0, 0L, 0L, 0, 0)

    constructor(
        id: Int = 0,
        startTime: Long = 0L,
        endTime: Long = 0L,
        episodeId: Int = 0,
        type: Int = 0
    ) : super() {
        this.id = id
        this.startTime = startTime
        this.endTime = endTime
        this.episodeId = episodeId
        this.type = type
    }


}
