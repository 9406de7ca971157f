/*
 * Maps an animated fraction from 0 to 1 onto rotations of the reward item's circle and inner
 * background.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.animation.ValueAnimator;

public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SignInRewardViewHolder holder;

    public RotationUpdateListener(float stepDegrees, SignInRewardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // At a fraction of 0.1 the angle is 36. The circle truncates 36 / 15 = 2.4 to 2 and sits
        // at 30, while the background sits at 36.
        float degrees = ((Float) valueAnimator.getAnimatedValue()) * 360.0f;
        // The circle turns in 15-degree steps, the inner background turns smoothly.
        this.holder.binding.circleView.setRotation(((float) ((int) (degrees / 15.0f))) * 15.0f);
        this.holder.binding.innerBgView.setRotation(degrees);
    }
}
