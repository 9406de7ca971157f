package com.vallenix.tutor.live.module.badge.explorer;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExplorerAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConstraintLayout $view;
    public final boolean $fadeOut;
    public final int $slideDistance;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ConstraintLayout constraintLayout = this.$view;
        boolean z = this.$fadeOut;
        int i = this.$slideDistance;
        // The animator must produce Float values, or this cast throws.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        // With fadeOut the alpha follows the animated value; otherwise it is the inverse.
        constraintLayout.setAlpha(!z ? 1.0f - floatValue : floatValue);
        // The offset grows as the alpha drops. Value 0.25 without fadeOut gives alpha 0.75, so a
        // distance of 200 moves 50.
        constraintLayout.setTranslationX((1 - constraintLayout.getAlpha()) * i);
    }

    public ExplorerAlphaUpdateListener(ConstraintLayout constraintLayout, boolean z, int i) {
        this.$view = constraintLayout;
        this.$fadeOut = z;
        this.$slideDistance = i;
    }
}
