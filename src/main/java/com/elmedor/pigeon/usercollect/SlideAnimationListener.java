/*
 * Moves two views in opposite directions across the same distance as a 0-to-1 animator runs.
 */
package com.elmedor.pigeon.usercollect;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SlideAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final View view;
    public final float translationDistance;
    /**
     * Held as an Object and cast to ConstraintLayout on every update, so any other type throws
     * ClassCastException.
     */
    public final Object container;

    public SlideAnimationListener(ValueAnimator valueAnimator, View view, float distance, Object container) {
        this.animator = valueAnimator;
        this.view = view;
        this.translationDistance = distance;
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // With a distance of 300 at progress 0.5, the view sits at -150 and the container at 150.
        // At progress 1 the container reaches 0 and the view reaches -300.
        float progress = (Float) this.animator.getAnimatedValue();
        // Slides the view out to the left while the container slides in from the right
        this.view.setTranslationX(-progress * this.translationDistance);
        ((ConstraintLayout) this.container).setTranslationX((1 - progress) * this.translationDistance);
    }
}
