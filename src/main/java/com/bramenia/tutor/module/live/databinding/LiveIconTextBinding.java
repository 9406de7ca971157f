/*
 * Bundles an icon ImageView and a TextView with their root view, so a caller can fill one
 * icon-and-label item through a single object; getRoot returns that root unchanged.
 */
package com.bramenia.tutor.module.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LiveIconTextBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView textView;
    public final View rootView;

    public LiveIconTextBinding(View rootView, ImageView iconView, TextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
