/*
 * Cross-fades the sign-in view's main and big-reward roots from one animated float, fading one out
 * before the other fades in.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.animation.ValueAnimator;

public final class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final BcSignInView signInView;
    public final boolean showBigReward;

    public CrossfadeUpdateListener(ValueAnimator animator, BcSignInView signInView, boolean showBigReward) {
        this.animator = animator;
        this.signInView = signInView;
        this.showBigReward = showBigReward;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads the captured animator rather than the argument. With showBigReward true, a value
        // of 0.5 gives the main root alpha 0.5 and the big root 0, 1 gives both 0, and 1.5 gives 0
        // and 0.5. False swaps the two roots.
        float value = ((Float) this.animator.getAnimatedValue()).floatValue();
        float fadeOut = Math.max(0.0f, 1.0f - value);
        float fadeIn = Math.max(0.0f, value - 1.0f);
        this.signInView.getMainBinding().rootView.setAlpha(this.showBigReward ? fadeOut : fadeIn);
        this.signInView.getBigRewardBinding().rootView.setAlpha(this.showBigReward ? fadeIn : fadeOut);
    }
}
