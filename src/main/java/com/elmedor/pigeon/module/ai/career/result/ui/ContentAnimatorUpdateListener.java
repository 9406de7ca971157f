package com.elmedor.pigeon.module.ai.career.result.ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Fades the original photo in as the mask is lifted, and the highlight out with it; at the end
 * the highlight is gone.
 */
public final class ContentAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AiCareerResultContentView contentView;

    public ContentAnimatorUpdateListener(AiCareerResultContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        contentView.getBinding().getOriginalImage().setAlpha(value);
        contentView.getBinding().getHighlightView().setAlpha(1f - value);
        if (value >= 1f) {
            contentView.getBinding().getHighlightView().setVisibility(View.GONE);
            contentView.getBinding().getHighlightView().setAlpha(1f);
        }
    }
}
