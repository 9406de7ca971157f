/*
 * Drives a ConstraintLayout from one animated float per frame. Alpha equals the animated value
 * when fadeOut is true and 1 minus it otherwise. The horizontal offset then grows as alpha falls.
 */
package com.vallenix.tutor.live.module.badge.explorer;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExplorerAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConstraintLayout view;
    public final boolean fadeOut;
    public final int slideDistance;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        this.view.setAlpha(!this.fadeOut ? 1.0f - floatValue : floatValue);
        // Offset is derived from the alpha just set: with slideDistance 100, alpha 0.25 gives
        // translationX 75, and full alpha gives 0.
        this.view.setTranslationX((1 - this.view.getAlpha()) * this.slideDistance);
    }

    public ExplorerAlphaUpdateListener(ConstraintLayout constraintLayout, boolean fadeOut, int slideDistance) {
        this.view = constraintLayout;
        this.fadeOut = fadeOut;
        this.slideDistance = slideDistance;
    }
}
