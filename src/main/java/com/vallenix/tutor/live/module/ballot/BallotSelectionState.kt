/*
 * Keeps one boolean selection flag per ballot option, created lazily on first use.
 */
package com.vallenix.tutor.live.module.ballot

import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType

class BallotSelectionState(@JvmField val ballotType: BallotType) {

    val selections: BooleanArray by lazy { BooleanArray(ballotType.optionCount) }
}
