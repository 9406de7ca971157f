package com.vallenix.tutor.live.module.beforeclassinteraction;

import android.animation.ValueAnimator;

public final class SlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BeforeClassInteractionHost view;
    public final float slideDistance;

    public SlideAnimatorListener(BeforeClassInteractionHost beforeClassInteractionView, float width) {
        this.view = beforeClassInteractionView;
        this.slideDistance = width;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BeforeClassInteractionHost view2 = this.view;
        float width = this.slideDistance;
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        view2.getBinding().contentLayout.setTranslationX(-width * animatedValue);
        view2.getBinding().maskView.setAlpha(1.0f - animatedValue);
    }
}
