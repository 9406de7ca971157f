package com.vallenix.tutor.live.module.badge.weekly;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

/**
 * Collapses the badge after the hide animation.
 */
public final class WeeklyHideAnimatorListener implements Animator.AnimatorListener {
    public final WeeklyBadgeViewHolder this$0;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NotNull Animator animator) {
        // GONE is set only at the end, so the content stays visible while it animates out.
        this.this$0.getBinding().rootView.setVisibility(8);
    }

    public WeeklyHideAnimatorListener(WeeklyBadgeViewHolder weeklyBadgeViewHolder) {
        this.this$0 = weeklyBadgeViewHolder;
    }
}
