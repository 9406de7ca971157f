/*
 * Holds title, subtitle and count text views under a plain View root, so a row can be filled
 * without view lookups.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LessonOverviewThreeTextBinding implements ViewBinding {
    public final TextView countView;
    public final TextView subtitleView;

    public final View rootView;
    public final TextView titleView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * After the root, the order is title, subtitle, count. All three are TextView, so swapping two
     * arguments would compile and silently put text in the wrong view.
     */
    public LessonOverviewThreeTextBinding(View rootView, TextView titleView, TextView subtitleView, TextView countView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }
}
