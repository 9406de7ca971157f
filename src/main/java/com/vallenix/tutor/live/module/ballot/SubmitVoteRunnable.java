package com.vallenix.tutor.live.module.ballot;

import com.vallenix.tutor.live.data.ballot.Vote;
import com.vallenix.tutor.live.data.ballot.VoteStatus;

public final class SubmitVoteRunnable implements Runnable {
    public final LiveBallotPresenter presenter;
    public final Vote vote;

    public SubmitVoteRunnable(Vote vote2, LiveBallotPresenter liveBallotPresenter) {
        this.vote = vote2;
        this.presenter = liveBallotPresenter;
    }

    /**
     * The status is reset to UNKNOW before the vote is stored. submittedVote must be assigned
     * before completeBallotVote and updateBallot read presenter state.
     */
    @Override
    public final void run() {
        Vote vote2 = this.vote;
        LiveBallotPresenter presenter2 = this.presenter;
        vote2.setStatus(VoteStatus.UNKNOW.getValue());
        presenter2.submittedVote = vote2;
        presenter2.startBallot();
        presenter2.completeBallotVote(presenter2.submittedVote);
        presenter2.updateBallot(presenter2.lastStatistics);
    }
}
