/*
 * Replays a vote on the presenter: it marks the vote's status unknown, stores it as the
 * presenter's submitted vote and restarts the ballot. It then completes the vote using
 * presenter.submittedVote as it stands after startBallot, and reapplies the last statistics.
 */
package com.vallenix.tutor.live.module.ballot;

import com.vallenix.tutor.live.data.ballot.Vote;
import com.vallenix.tutor.live.data.ballot.VoteStatus;

public final class SubmitVoteRunnable implements Runnable {
    public final LiveBallotPresenter presenter;
    public final Vote vote;

    public SubmitVoteRunnable(Vote vote, LiveBallotPresenter liveBallotPresenter) {
        this.vote = vote;
        this.presenter = liveBallotPresenter;
    }

    @Override
    public final void run() {
        this.vote.setStatus(VoteStatus.UNKNOW.getValue());
        this.presenter.submittedVote = this.vote;
        this.presenter.startBallot();
        this.presenter.completeBallotVote(this.presenter.submittedVote);
        this.presenter.updateBallot(this.presenter.lastStatistics);
    }
}
