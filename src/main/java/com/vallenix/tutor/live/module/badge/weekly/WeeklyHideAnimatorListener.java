/*
 * Once the weekly badge hide animation ends, it sets the holder's root view to GONE so the badge
 * stops taking layout space.
 */
package com.vallenix.tutor.live.module.badge.weekly;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class WeeklyHideAnimatorListener implements Animator.AnimatorListener {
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

    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled hide still
     * leaves the root GONE.
     */
    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        this.holder.getBinding().rootView.setVisibility(View.GONE);
    }

    public WeeklyHideAnimatorListener(WeeklyBadgeViewHolder weeklyBadgeViewHolder) {
        this.holder = weeklyBadgeViewHolder;
    }
}
