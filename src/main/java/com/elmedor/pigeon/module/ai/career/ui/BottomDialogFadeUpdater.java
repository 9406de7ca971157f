package com.elmedor.pigeon.module.ai.career.ui;

import android.animation.ValueAnimator;

/**
 * Show animation: as the value rises, the background fades in and the content slides up, reaching
 * offset 0 at value 1.
 */
public final class BottomDialogFadeUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final ValueAnimator animator;

    public final BaseBottomDialog dialog;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // This reads the captured animator, not the parameter. With a value of 0.25 and content
        // 600px tall, alpha is 0.25 and the offset is 450.
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        dialog.getBinding().bgView.setAlpha(floatValue);
        // Keep the content far off screen until it has been measured
        dialog.contentView.setTranslationY(dialog.contentView.getHeight() == 0 ? 10000.0f : dialog.contentView.getHeight() * (1.0f - floatValue));
    }

    public BottomDialogFadeUpdater(ValueAnimator animator, BaseBottomDialog dialog) {
        this.animator = animator;
        this.dialog = dialog;
    }
}
