/*
 * Drives the video mic panel's collapse and expand animation. Each frame scales the video
 * container by the animated value and slides the toggle button in proportion to how far that value
 * is below 1.
 */
package com.vallenix.tutor.live.module.mic.videomic.ui;

import android.animation.ValueAnimator;

public final class TranslateAnimationListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    /**
     * Full travel of the toggle button at scale 0, computed by PanelClickListener from container
     * and button sizes plus a margin.
     */
    public final int offsetX;
    public final int offsetY;
    public final VideoMicPanelView host;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        VideoMicPanelView panel = host;
        float scale = (Float) valueAnimator.getAnimatedValue();
        panel.getBinding().videoContainer.setScaleX(scale);
        panel.getBinding().videoContainer.setScaleY(scale);
        float remaining = 1.0f - scale;
        // X moves left and Y moves down, each truncated to whole pixels. With offsetX 268 and
        // scale 0.5, remaining is 0.5 and translationX becomes -134; at scale 1 both are 0.
        panel.getBinding().toggleBtn.setTranslationX(-(float) (int) (this.offsetX * remaining));
        panel.getBinding().toggleBtn.setTranslationY((int) (this.offsetY * remaining));
    }

    public TranslateAnimationListener(VideoMicPanelView videoMicPanelView, int i, int i2) {
        this.host = videoMicPanelView;
        this.offsetX = i;
        this.offsetY = i2;
    }
}
