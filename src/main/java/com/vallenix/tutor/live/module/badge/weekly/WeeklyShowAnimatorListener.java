/*
 * When the weekly badge show animation finishes, it schedules the holder's hide runnable on the
 * holder's handler.
 */
package com.vallenix.tutor.live.module.badge.weekly;

import android.animation.Animator;
import android.os.Handler;

import org.jetbrains.annotations.NotNull;

public final class WeeklyShowAnimatorListener implements Animator.AnimatorListener {
    public final WeeklyBadgeViewHolder holder;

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
        // Removing first keeps at most one pending hide, so showing again before the hide restarts
        // the 3000 ms countdown instead of queuing a second hide.
        this.holder.getHandler().removeCallbacks(this.holder.getHideRunnable());
        this.holder.getHandler().postDelayed(this.holder.getHideRunnable(), 3000L);
    }

    public WeeklyShowAnimatorListener(WeeklyBadgeViewHolder weeklyBadgeViewHolder) {
        this.holder = weeklyBadgeViewHolder;
    }
}
