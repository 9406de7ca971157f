/*
 * Drives the enter animation of UserInfoCollectDialog from the progress of a 0-to-1 animator.
 */
package com.elmedor.pigeon.usercollect;

import android.animation.ValueAnimator;

import org.jetbrains.annotations.NotNull;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final UserInfoCollectDialog panel;

    public AlphaUpdateListener(ValueAnimator valueAnimator, UserInfoCollectDialog userInfoCollectDialog) {
        this.animator = valueAnimator;
        this.panel = userInfoCollectDialog;
    }

    @Override
    public final void onAnimationUpdate(@NotNull ValueAnimator valueAnimator) {
        float progress = (Float) this.animator.getAnimatedValue();
        // Fades in the mask and slides the content up from below
        this.panel.getBinding().mask.setAlpha(progress);
        // Translation is the content's current height times the remaining progress. For example, a
        // height of 400 at progress 0.25 gives 300, and the translation reaches 0 at the end.
        this.panel.getBinding().content.setTranslationY((1 - progress) * this.panel.getBinding().content.getHeight());
    }
}
