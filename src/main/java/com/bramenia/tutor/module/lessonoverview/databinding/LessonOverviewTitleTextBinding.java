/*
 * Pairs a root View with a single TextView so callers can set the text directly. getRoot returns
 * the root passed to the constructor.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LessonOverviewTitleTextBinding implements ViewBinding {
    public final View rootView;
    public final TextView textView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public LessonOverviewTitleTextBinding(View rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
}
