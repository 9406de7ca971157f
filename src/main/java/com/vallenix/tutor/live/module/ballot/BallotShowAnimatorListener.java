/*
 * Releases the option holder's scale animation state once the icon pop-in finishes.
 */
package com.vallenix.tutor.live.module.ballot;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class BallotShowAnimatorListener implements Animator.AnimatorListener {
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
        // Also reached after a cancel, so clearing here lets BallotShowRunnable start a new
        // pop-in; while scaleAnimating is true it starts none.
        this.holder.scaleAnimator = null;
        this.holder.scaleAnimating = false;
    }

    public BallotShowAnimatorListener(BallotOptionViewHolder ballotOptionViewHolder) {
        this.holder = ballotOptionViewHolder;
    }
}
