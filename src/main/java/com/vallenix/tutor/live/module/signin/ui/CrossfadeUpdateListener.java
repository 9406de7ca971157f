package com.vallenix.tutor.live.module.signin.ui;

import android.animation.ValueAnimator;

public final class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final BcSignInView signInView;
    public final boolean showBigReward;

    public CrossfadeUpdateListener(ValueAnimator valueAnimator, BcSignInView bcSignInView, boolean z) {
        this.animator = valueAnimator;
        this.signInView = bcSignInView;
        this.showBigReward = z;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ValueAnimator valueAnimator2 = this.animator;
        BcSignInView bcSignInView = this.signInView;
        boolean z = this.showBigReward;
        // Reads the captured animator rather than the argument. For values running 0 to 2, one
        // view fades out over 0..1 and the other fades in over 1..2. At 1.5 the first is at 0 and
        // the second at 0.5.
        float floatValue = ((Float) valueAnimator2.getAnimatedValue()).floatValue();
        float max = Math.max(0.0f, 1.0f - floatValue);
        float max2 = Math.max(0.0f, floatValue - ((float) 1));
        bcSignInView.getMainBinding().rootView.setAlpha(z ? max : max2);
        bcSignInView.getBigRewardBinding().rootView.setAlpha(z ? max2 : max);
    }
}
