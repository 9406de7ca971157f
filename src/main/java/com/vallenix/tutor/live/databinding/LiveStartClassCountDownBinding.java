package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root FrameLayout and the countdown TextView. The root is final and returned by
 * getRoot.
 */
public final class LiveStartClassCountDownBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final TextView startClassCountDownTextView;

    public LiveStartClassCountDownBinding(FrameLayout rootView, FrameLayout classStartCountDownContainer, TextView startClassCountDownTextView2) {
        this.rootView = rootView;
        this.startClassCountDownTextView = startClassCountDownTextView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
