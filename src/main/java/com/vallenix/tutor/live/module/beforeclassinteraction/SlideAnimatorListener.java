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
        BeforeClassInteractionViewImpl view2 = this.view;
        float width = this.slideDistance;
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        view2.getBinding().interactionContentContainer.setTranslationX(-width * animatedValue);
        view2.getBinding().contentBgView.setAlpha(1.0f - animatedValue);
    }
}
