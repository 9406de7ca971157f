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
        this.this$0.getHandler().removeCallbacks(this.this$0.getHideRunnable());
        this.this$0.getHandler().postDelayed(this.this$0.getHideRunnable(), 3000L);
    }

    public WeeklyShowAnimatorListener(WeeklyBadgeViewHolder weeklyBadgeViewHolder) {
        this.this$0 = weeklyBadgeViewHolder;
    }
}
