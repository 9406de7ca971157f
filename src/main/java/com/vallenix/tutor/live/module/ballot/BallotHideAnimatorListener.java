/*
 * Clears the option holder's fade-animation flag and reference when the alpha animation ends.
 */
package com.vallenix.tutor.live.module.ballot;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class BallotHideAnimatorListener implements Animator.AnimatorListener {
    public final BallotOptionViewHolder holder;

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so the holder leaves the animating
        // state either way and can start a new fade.
        this.holder.alphaAnimating = false;
        this.holder.alphaAnimator = null;
    }

    public BallotHideAnimatorListener(BallotOptionViewHolder ballotOptionViewHolder) {
        this.holder = ballotOptionViewHolder;
    }
}
