/*
 * On each animation frame, slides the content container left by the animated fraction of
 * slideDistance and fades the content background by the same fraction.
 */
package com.vallenix.tutor.live.module.beforeclassinteraction;

import android.animation.ValueAnimator;

public final class SlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BeforeClassInteractionViewImpl view;
    public final float slideDistance;

    public SlideAnimatorListener(BeforeClassInteractionViewImpl beforeClassInteractionView, float width) {
        this.view = beforeClassInteractionView;
        this.slideDistance = width;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values. For example, with slideDistance 300 and value
        // 0.5 the container sits at -150 with background alpha 0.5; at 1.0 it is at -300 and fully
        // transparent.
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        this.view.getBinding().interactionContentContainer.setTranslationX(-this.slideDistance * animatedValue);
        this.view.getBinding().contentBgView.setAlpha(1.0f - animatedValue);
    }
}
