/*
 * Holds a linear-layout root with a progress bar and a tip text view, as passed by the caller;
 * getRoot returns the linear layout so the loading tip can be attached to a parent.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LiveLoadingTipBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ProgressBar loadingView;
    public final TextView tipView;

    public LiveLoadingTipBinding(LinearLayout rootView, ProgressBar loadingView, TextView tipView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.tipView = tipView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
