package com.vallenix.tutor.live.module.ballot;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

/**
 * Resets the fade state of an option when its fade animator finishes.
 */
public final class BallotHideAnimatorListener implements Animator.AnimatorListener {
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
     * Also runs after a cancel, so the flag and reference always clear and a new fade can start.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NotNull Animator animator) {
        this.this$0.alphaAnimating = false;
        this.this$0.alphaAnimator = null;
    }

    public BallotHideAnimatorListener(BallotOptionViewHolder ballotOptionViewHolder) {
        this.this$0 = ballotOptionViewHolder;
    }
}
