/*
 * Holds a linear-layout container and two text views, a choice label and a count, under a root
 * typed as a plain View; the caller passes them all in, and getRoot returns the root for attaching
 * to a parent.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LiveChoiceCountBinding implements ViewBinding {

    public final View rootView;
    public final LinearLayout container;
    public final TextView liveChoice;
    public final TextView liveCount;

    public LiveChoiceCountBinding(View rootView, LinearLayout container, TextView liveChoice, TextView liveCount, ImageView liveCountPrefixView) {
        this.rootView = rootView;
        this.container = container;
        this.liveChoice = liveChoice;
        this.liveCount = liveCount;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
