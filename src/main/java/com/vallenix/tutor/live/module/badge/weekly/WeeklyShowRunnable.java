/*
 * Plays the weekly badge entrance. Any earlier show animation is stopped first. The content view
 * then fades from transparent to opaque while sliding in from the right by the root view's width,
 * over 500 ms. The new set is stored on the holder so the next run can stop it, and its end
 * listener schedules the hide.
 */
package com.vallenix.tutor.live.module.badge.weekly;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class WeeklyShowRunnable implements Runnable {
    public final WeeklyBadgeViewHolder holder;

    @Override
    public final void run() {
        AnimatorSet animatorSet = this.holder.showAnimator;
        if (animatorSet != null) {
            // Listeners are removed before cancel, so cancelling the old set does not reach its
            // end callback and schedule an extra hide.
            animatorSet.removeAllListeners();
        }
        AnimatorSet animatorSet2 = this.holder.showAnimator;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.setDuration(500L);
        animatorSet3.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(this.holder.getBinding().contentView, View.ALPHA, 0.0f, 1.0f);
        // The start offset is the root width read at run time; if the root has no width yet it is
        // 0 and the view only fades.
        ObjectAnimator showAnimator2 = ObjectAnimator.ofFloat(this.holder.getBinding().contentView, View.TRANSLATION_X, this.holder.getBinding().rootView.getWidth(), 0.0f);
        animatorSet3.playTogether(showAnimator, showAnimator2);
        animatorSet3.addListener(new WeeklyShowAnimatorListener(this.holder));
        animatorSet3.start();
        this.holder.showAnimator = animatorSet3;
    }

    public WeeklyShowRunnable(View view, WeeklyBadgeViewHolder holder) {
        this.holder = holder;
    }
}
