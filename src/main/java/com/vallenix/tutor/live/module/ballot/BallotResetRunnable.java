/*
 * Returns one option row to its idle look: deactivated, hidden by fade and by scale, with its icon
 * tag cleared.
 */
package com.vallenix.tutor.live.module.ballot;

import android.view.View;

public final class BallotResetRunnable implements Runnable {
    public final BallotOptionViewHolder holder;
    public final int index;
    public final LectureBallotViewWrapper ballotView;

    @Override
    public final void run() {
        this.holder.rootView.setActivated(false);
        this.holder.hideWithFade(true);
        this.holder.hideWithScale(true);
        this.holder.clearIconTag(null);
        // Only the last option's reset also hides the tag and its divider and clears the
        // background padding, so with four options that work runs once, at index 3.
        if (this.index == this.ballotView.optionViews.size() - 1) {
            this.ballotView.getTagView().setVisibility(View.GONE);
            this.ballotView.getTagDividerView().setVisibility(View.GONE);
            this.ballotView.setBackgroundAndPadding(0);
        }
    }

    public BallotResetRunnable(BallotOptionViewHolder ballotOptionViewHolder, int index, LectureBallotViewWrapper lectureBallotViewWrapper) {
        this.holder = ballotOptionViewHolder;
        this.index = index;
        this.ballotView = lectureBallotViewWrapper;
    }
}
