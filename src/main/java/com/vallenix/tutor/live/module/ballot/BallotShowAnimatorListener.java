package com.vallenix.tutor.live.module.ballot;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

/**
 * Resets the scale state of an option when its scale-in finishes.
 */
public final class BallotShowAnimatorListener implements Animator.AnimatorListener {
    public final BallotOptionViewHolder this$0;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(@NotNull Animator animator) {
    }

    /**
     * BallotShowRunnable checks scaleAnimating before starting another scale-in, so this must
     * clear it.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NotNull Animator animator) {
        this.this$0.scaleAnimator = null;
        this.this$0.scaleAnimating = false;
    }

    public BallotShowAnimatorListener(BallotOptionViewHolder ballotOptionViewHolder) {
        this.this$0 = ballotOptionViewHolder;
    }
}
