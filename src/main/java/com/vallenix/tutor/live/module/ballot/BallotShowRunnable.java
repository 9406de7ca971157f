/*
 * Puts an option row into its active look. It deactivates the root, enables the icon, calls
 * hideWithFade(false) and pops in the icon if it was not visible. The pop-in scales X and Y from 0
 * to 1 together, with an overshoot interpolator over the holder's animDuration. The holder tracks
 * it until BallotShowAnimatorListener clears it.
 */
package com.vallenix.tutor.live.module.ballot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnimationUtils;

public final class BallotShowRunnable implements Runnable {
    public final BallotOptionViewHolder holder;
    public final boolean visible;

    @Override
    public final void run() {
        this.holder.rootView.setActivated(false);
        this.holder.getIconView().setEnabled(true);
        this.holder.hideWithFade(false);
        // Skipped while a pop-in is running, so repeated calls do not restart it; an icon that is
        // already visible is not animated again.
        if (true != this.holder.scaleAnimating) {
            Animator animator = this.holder.scaleAnimator;
            if (animator != null) {
                animator.cancel();
            }
            if (this.holder.getIconView().getVisibility() != View.VISIBLE) {
                this.holder.getIconView().setVisibility(View.VISIBLE);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(ObjectAnimator.ofFloat(this.holder.getIconView(), View.SCALE_X, 0.0f, 1.0f)).with(ObjectAnimator.ofFloat(this.holder.getIconView(), View.SCALE_Y, 0.0f, 1.0f));
                animatorSet.setDuration(this.holder.animDuration);
                animatorSet.setInterpolator(AnimationUtils.loadInterpolator(this.holder.getIconView().getContext(), android.R.interpolator.overshoot));
                animatorSet.addListener(new BallotShowAnimatorListener(this.holder));
                animatorSet.start();
                this.holder.scaleAnimating = true;
                this.holder.scaleAnimator = animatorSet;
            }
        }
        this.holder.clearIconTag(null);
        // When visible is true, the icon is also reset to unselected.
        if (this.visible) {
            this.holder.setIconSelected(false);
        }
    }

    public BallotShowRunnable(BallotOptionViewHolder ballotOptionViewHolder, boolean visible) {
        this.holder = ballotOptionViewHolder;
        this.visible = visible;
    }
}
