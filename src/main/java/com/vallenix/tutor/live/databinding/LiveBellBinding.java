/*
 * Wraps a frame-layout root and its title text view, both supplied by the caller rather than
 * looked up here; getRoot returns the root frame so it can be attached to a parent.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LiveBellBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final TextView liveBellTitleView;

    public LiveBellBinding(FrameLayout rootView, TextView liveBellTitleView, FrameLayout livePlayingBell) {
        this.rootView = rootView;
        this.liveBellTitleView = liveBellTitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
