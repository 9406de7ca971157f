/*
 * Keeps the ConstraintLayout root and a title TextView of a teacher block.
 * LessonOverviewMainBinding nests this binding as its contentInfo field.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewTeacherBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The title is the fifth argument, after the nested ConstraintLayout and two other text views,
     * so callers must keep it in exactly this position.
     */
    public LessonOverviewTeacherBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView titleView, TextView textView4, TextView textView5, TextView textView6, ImageView imageView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }
}
