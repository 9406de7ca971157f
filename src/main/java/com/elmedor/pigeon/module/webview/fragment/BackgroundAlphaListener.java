/*
 * Each frame, this listener takes the animator's current integer value as the alpha of a black
 * background on the held view.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

public final class BackgroundAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public BackgroundAlphaListener(View v) {
        this.view = v;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator value) {
        View v = this.view;
        int panelWidth = LiveLandscapeBrowserFragment.PANEL_WIDTH;
        // The animated value must be an Integer, or the cast throws; a value of 128 gives
        // half-transparent black.
        v.setBackgroundColor(Color.argb(((Integer) value.getAnimatedValue()).intValue(), 0, 0, 0));
    }

}
