/*
 * Keeps a root View and the ImageView icon inside it, so callers can set the icon image directly.
 * getRoot returns the root given to the constructor.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LessonOverviewImageBinding implements ViewBinding {
    public final ImageView iconView;

    public final View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public LessonOverviewImageBinding(View rootView, ImageView iconView, TextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }
}
