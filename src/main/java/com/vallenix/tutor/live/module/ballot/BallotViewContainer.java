/*
 * Acts as the BallotView the presenter talks to, and forwards each call to a child view that it
 * creates itself. showBallotStart replaces the container's content with a single- or
 * multiple-choice layout chosen from the ballot type and makes a BallotViewHolder the new child.
 * Before that, and after showBallotDialog, child is null and the forwarded calls do nothing.
 * voteSubmitted decides whether hiding the loading state also shows the vote-failure toast.
 */
package com.vallenix.tutor.live.module.ballot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.tutor.live.LayoutRes;
import com.vallenix.tutor.live.StringResourceIds;
import com.vallenix.tutor.live.data.ballot.Vote;
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics;
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotType;
import com.elmedor.android.common.util.AssertUtil;
import com.elmedor.android.common.util.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BallotViewContainer implements BallotView {
    /**
     * Null before the first showBallotStart and again after showBallotDialog.
     */
    @Nullable
    public BallotView child;

    @NotNull
    public final ViewGroup container;

    @Nullable
    public LiveBallotPresenter presenter;
    /**
     * Read only by hideLoading in this class; while it is false, each hideLoading that has a child
     * shows the failure toast.
     */
    public boolean voteSubmitted;

    public BallotViewContainer(@NotNull ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public void hideLoading() {
        BallotView ballotView = this.child;
        if (ballotView == null) {
            return;
        }
        if (ballotView != null) {
            ballotView.hideLoading();
        }
        if (!this.voteSubmitted) {
            ToastUtils.show(StringResourceIds.live_ballot_vote_fail_notice);
        }
    }

    @Override
    public void onBallotClosed() {
        BallotView ballotView = this.child;
        if (ballotView != null) {
            ballotView.onBallotClosed();
        }
    }

    @Override
    public void showBallotDialog() {
        if (this.child == null) {
            return;
        }
        BallotView ballotView = this.child;
        if (ballotView != null) {
            ballotView.showBallotDialog();
        }
        // Dropping the reference makes later forwarded calls no-ops until the next
        // showBallotStart.
        this.child = null;
    }

    @Override
    public void showLoading() {
        BallotView ballotView = this.child;
        if (ballotView != null) {
            ballotView.showLoading();
        }
    }

    @Override
    public void showBallotStart(@NotNull BallotType ballotType) {
        BallotView ballotView = this.child;
        if (ballotView != null) {
            // Any previous child first gets showBallotDialog, and then its views are removed.
            ballotView.showBallotDialog();
        }
        this.container.removeAllViews();
        AssertUtil.assertTrue(ballotType != BallotType.UNKNOWN, "BallotType is UNKNOWN", null);
        // Only isSingleSelect picks the layout, and every other type gets the multiple-choice one;
        // attachToRoot is false because the next line adds the view.
        View inflate = LayoutInflater.from(this.container.getContext()).inflate(ballotType.isSingleSelect() ? LayoutRes.live_view_single_ballot : LayoutRes.live_view_multiple_ballot, this.container, false);
        this.container.addView(inflate);
        LectureBallotViewWrapper ballotViewHolder = new BallotViewHolder(inflate, ballotType, this);
        ballotViewHolder.showBallotStart(ballotType);
        this.child = ballotViewHolder;
    }

    @Override
    public void showVoteResult(@Nullable Vote vote, boolean shouldReward, int rewardDuration) {
        BallotView ballotView = this.child;
        if (ballotView != null) {
            ballotView.showVoteResult(vote, shouldReward, rewardDuration);
        }
    }

    @Override
    public void showStatistics(@Nullable BallotStatistics ballotStatistics) {
        BallotView ballotView = this.child;
        if (ballotView != null) {
            ballotView.showStatistics(ballotStatistics);
        }
    }
}
