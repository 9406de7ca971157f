package com.vallenix.tutor.live.module.badge.weekly;

import android.animation.Animator;
import android.os.Handler;

import org.jetbrains.annotations.NotNull;

/**
 * Schedules the auto-hide once the show animation finishes.
 */
public final class WeeklyShowAnimatorListener implements Animator.AnimatorListener {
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

    /**
     * Removing first keeps at most one pending hide, so every finished show restarts the 3-second
     * timer.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NotNull Animator animator) {
        ((Handler) this.this$0.handler$delegate.getValue()).removeCallbacks((Runnable) this.this$0.hideRunnable$delegate.getValue());
        ((Handler) this.this$0.handler$delegate.getValue()).postDelayed((Runnable) this.this$0.hideRunnable$delegate.getValue(), 3000L);
    }

    public WeeklyShowAnimatorListener(WeeklyBadgeViewHolder weeklyBadgeViewHolder) {
        this.this$0 = weeklyBadgeViewHolder;
    }
}
