package com.vallenix.tutor.live.module.ballot;

public final class BallotResetRunnable implements Runnable {
    public final BallotOptionViewHolder $holder;
    public final int $index;
    public final LectureBallotViewWrapper $view;

    @Override // java.lang.Runnable
    public final void run() {
        // Returns the option to its unactivated, hidden, untagged state.
        this.$holder.rootView.setActivated(false);
        this.$holder.hideWithFade(true);
        this.$holder.hideWithScale(true);
        this.$holder.clearIconTag(null);
        // Only the last option resets the shared tag view, divider and background, so they change
        // once per pass over the options.
        if (this.$index == this.$view.optionViews.size() - 1) {
            this.$view.getTagView().setVisibility(8);
            this.$view.getTagDividerView().setVisibility(8);
            this.$view.setBackgroundAndPadding(0);
        }
    }

    public BallotResetRunnable(BallotOptionViewHolder ballotOptionViewHolder, int i, LectureBallotViewWrapper lectureBallotViewWrapper) {
        this.$holder = ballotOptionViewHolder;
        this.$index = i;
        this.$view = lectureBallotViewWrapper;
    }
}
