/*
 * Drives a slide on StudyReportView2. Each animation frame reads the animator's value, which must
 * be a Float, as progress, then moves the content container left and fades the background.
 */
package com.vallenix.tutor.live.module.studyreport;

import android.animation.ValueAnimator;

public final class SlideOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final StudyReportView2 owner;
    public final float translationDistance;

    public SlideOffsetListener(StudyReportView2 owner, float translationDistance) {
        this.owner = owner;
        this.translationDistance = translationDistance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float progress = ((Float) animator.getAnimatedValue()).floatValue();
        // Progress 0.5 with a distance of 400 gives translationX -200 and background alpha 0.5.
        // Progress 1 moves the full distance and makes the background fully transparent.
        this.owner.getBinding().studyReportContentContainer.setTranslationX(-progress * this.translationDistance);
        this.owner.getBinding().contentBg.setAlpha(1 - progress);
    }
}
