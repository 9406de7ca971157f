/*
 * Immutable record of a ballot's number, id and type; AbsBallotPresenter compares ballotId to
 * decide whether an id belongs to the current ballot.
 */
package com.vallenix.tutor.live.module.ballot;

import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType;

import org.jetbrains.annotations.NotNull;

public final class BallotBaseInfo {
    public final int number;
    public final long ballotId;
    @NotNull
    public final BallotType type;

    public BallotBaseInfo(int number, long ballotId, @NotNull BallotType type) {
        this.number = number;
        this.ballotId = ballotId;
        this.type = type;
    }
}
