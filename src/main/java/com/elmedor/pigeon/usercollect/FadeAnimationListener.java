/*
 * Drives the exit animation of UserInfoCollectDialog from the progress of a 0-to-1 animator, with
 * the slide's start and distance given by the caller.
 */
package com.elmedor.pigeon.usercollect;

import android.animation.ValueAnimator;

public final class FadeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final UserInfoCollectDialog panel;
    public final float startY;
    public final float deltaY;

    public FadeAnimationListener(ValueAnimator valueAnimator, UserInfoCollectDialog userInfoCollectDialog, float startY, float deltaY) {
        this.animator = valueAnimator;
        this.panel = userInfoCollectDialog;
        this.startY = startY;
        this.deltaY = deltaY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = (Float) this.animator.getAnimatedValue();
        // Fades out the mask and moves the content from startY by deltaY
        this.panel.getBinding().mask.setAlpha(1 - progress);
        // Both values are linear in progress. With startY 0 and deltaY 500, progress 0.4 gives a
        // translation of 200 while the mask alpha is 0.6.
        this.panel.getBinding().content.setTranslationY(this.deltaY * progress + this.startY);
    }
}
