/*
 * Contract the ballot presenter uses to drive its screen. It covers the loading indicator, the
 * ballot dialog and the start prompt for a ballot type. It also covers the vote result with a
 * reward flag and duration, statistics, and closing.
 */
package com.vallenix.tutor.live.module.ballot;

import com.vallenix.tutor.live.common.mvp.MvpView;
import com.vallenix.tutor.live.data.ballot.Vote;
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics;
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BallotView extends MvpView {
    void showLoading();

    void hideLoading();

    void showBallotDialog();

    void showBallotStart(@NotNull BallotType type);

    void showVoteResult(@Nullable Vote vote, boolean shouldReward, int rewardDuration);

    void showStatistics(@Nullable BallotStatistics statistics);

    void onBallotClosed();
}
