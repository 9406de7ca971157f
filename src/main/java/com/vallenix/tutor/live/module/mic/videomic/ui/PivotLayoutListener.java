/*
 * Sets the pivots of the mic panel's content container and root view to their bottom-left corners,
 * once, on the first layout change, so later scaling shrinks and grows toward that corner.
 */
package com.vallenix.tutor.live.module.mic.videomic.ui;

import android.view.View;

import com.vallenix.tutor.live.databinding.LiveMicPanelBinding2;

import org.jetbrains.annotations.NotNull;

public final class PivotLayoutListener implements android.view.View.OnLayoutChangeListener {
    public final LiveMicPanelBinding2 binding;

    public PivotLayoutListener(LiveMicPanelBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public void onLayoutChange(@NotNull final View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes this run once, using heights from that layout; later size
        // changes leave the pivots unchanged.
        view.removeOnLayoutChangeListener(this);
        this.binding.contentContainer.setPivotX(0.0f);
        this.binding.contentContainer.setPivotY((float) this.binding.contentContainer.getHeight());
        this.binding.rootView.setPivotX(0.0f);
        this.binding.rootView.setPivotY((float) this.binding.rootView.getHeight());
    }
}
