/*
 * Applies each animated value to the root view's X and Y scale alike, so the video mic panel's
 * root resizes uniformly.
 */
package com.vallenix.tutor.live.module.mic.videomic.ui;

import android.animation.ValueAnimator;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final VideoMicPanelView host;

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other type
        // fails this cast.
        float scale = (Float) valueAnimator.getAnimatedValue();
        host.getBinding().rootView.setScaleX(scale);
        host.getBinding().rootView.setScaleY(scale);
    }

    public ScaleAnimationListener(VideoMicPanelView host) {
        this.host = host;
    }
}
