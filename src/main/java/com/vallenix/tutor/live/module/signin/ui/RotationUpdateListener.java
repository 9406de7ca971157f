package com.vallenix.tutor.live.module.signin.ui;

import android.animation.ValueAnimator;

/**
 * Keeps the circle and inner background rotations in step with one repeating 0..1 animator owned
 * by the holder.
 */
public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SignInRewardViewHolder holder;

    public RotationUpdateListener(float f, SignInRewardViewHolder signInRewardViewHolder) {
        this.holder = signInRewardViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SignInRewardViewHolder signInRewardViewHolder = this.holder;
        // The animated fraction 0..1 becomes 0..360 degrees. At 0.1 the background sits at 36 and
        // the circle snaps down to 30.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()) * ((float) 360);
        // The circle turns in 15-degree steps, the inner background turns smoothly.
        signInRewardViewHolder.binding.circleView.setRotation(((float) ((int) (floatValue / 15.0f))) * 15.0f);
        signInRewardViewHolder.binding.innerBgView.setRotation(floatValue);
    }
}
