/*
 * Linear smooth scroller with a fixed per-inch speed that stops the target item at the start edge.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import org.jetbrains.annotations.NotNull;

public final class SmoothScroller extends LinearSmoothScroller {
    /**
     * Milliseconds to scroll one inch of content.
     */
    public final float speedFactor = 30.0f;

    @Override
    public float calculateSpeedPerPixel(@NotNull DisplayMetrics displayMetrics) {
        return this.speedFactor / displayMetrics.densityDpi;
    }

    @Override
    public int getHorizontalSnapPreference() {
        // The target item stops aligned to the start edge.
        return SNAP_TO_START;
    }

    public SmoothScroller(Context context) {
        super(context);
    }
}
