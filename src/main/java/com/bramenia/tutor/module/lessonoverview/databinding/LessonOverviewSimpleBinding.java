/*
 * Pairs a LinearLayout root with one TextView, so a caller can set the text without a view lookup;
 * getRoot returns the LinearLayout.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LessonOverviewSimpleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView textView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public LessonOverviewSimpleBinding(LinearLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
}
