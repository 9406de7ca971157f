/*
 * Drives the cross-fade: on each animator frame it sets leftImage and centerImage alphas from the
 * animated value.
 */
package com.elmedor.pigeon.module.ai.career.home;

import android.animation.ValueAnimator;

public final class ItemAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AiCareerHomeItemView itemView;

    public ItemAlphaUpdateListener(AiCareerHomeItemView itemView) {
        this.itemView = itemView;
    }

    // Cross-fades the current image out and the next image in.
    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The cast requires a Float-valued animator. The two alphas always sum to 1; a value of
        // 0.25 gives leftImage 0.75 and centerImage 0.25.
        float value = (Float) it.getAnimatedValue();
        this.itemView.binding.leftImage.setAlpha(1 - value);
        this.itemView.binding.centerImage.setAlpha(value);
    }
}
