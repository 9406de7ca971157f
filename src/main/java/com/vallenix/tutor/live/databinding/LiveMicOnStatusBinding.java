/*
 * Holds a linear-layout root with a mic-on icon image view and a text view beside it, both passed
 * in by the caller; getRoot returns the linear layout for attaching to a parent.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LiveMicOnStatusBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView micOnIcon;
    public final TextView micOnTextView;

    public LiveMicOnStatusBinding(LinearLayout rootView, ImageView micOnIcon, TextView micOnTextView) {
        this.rootView = rootView;
        this.micOnIcon = micOnIcon;
        this.micOnTextView = micOnTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
