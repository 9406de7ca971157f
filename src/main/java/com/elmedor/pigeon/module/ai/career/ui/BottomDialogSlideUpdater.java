/*
 * On each frame, reads the animated value from the stored animator and moves the dialog's content
 * and background.
 */
package com.elmedor.pigeon.module.ai.career.ui;

import android.animation.ValueAnimator;

/**
 * Hide animation: the background fades out while the content moves from startTranslation down to its
 * own height.
 */
public final class BottomDialogSlideUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final ValueAnimator animator;

    public final BaseBottomDialog dialog;

    public final float startTranslation;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        dialog.getBinding().bgView.setAlpha(1 - floatValue);
        // Linear interpolation from startTranslation at value 0 to the content height at value 1;
        // for height 600, start 100 and value 0.5 the offset is 500 * 0.5 + 100 = 350.
        dialog.contentView.setTranslationY(((((float) dialog.contentView.getHeight()) - startTranslation) * floatValue) + startTranslation);
    }

    public BottomDialogSlideUpdater(ValueAnimator animator, BaseBottomDialog dialog, float startTranslation) {
        this.animator = animator;
        this.dialog = dialog;
        this.startTranslation = startTranslation;
    }
}
