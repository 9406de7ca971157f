/*
 * Ballot view wrapper that also keeps a reference to the BallotViewContainer that created it; its
 * behaviour is inherited from LectureBallotViewWrapper.
 */
package com.vallenix.tutor.live.module.ballot;

import android.view.View;

import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType;

public final class BallotViewHolder extends LectureBallotViewWrapper {
    public final BallotViewContainer container;

    public BallotViewHolder(View view, BallotType ballotType, BallotViewContainer container) {
        super(view, ballotType);
        this.container = container;
    }
}
