/*
 * Holds a LinearLayout root plus six nested LessonOverviewNumberBinding objects, one per numbered
 * entry, so code can reach every entry through a single object. The constructor stores each
 * reference as passed, and getRoot exposes the LinearLayout as a plain View.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LessonOverviewListBinding implements ViewBinding {
    /**
     * Each item is a binding of its own, so its views are reached through that object rather than
     * through fields here.
     */
    public final LessonOverviewNumberBinding firstItem;
    public final LessonOverviewNumberBinding secondItem;
    public final LessonOverviewNumberBinding thirdItem;
    public final LessonOverviewNumberBinding fourthItem;
    public final LessonOverviewNumberBinding fifthItem;
    public final LessonOverviewNumberBinding sixthItem;
    public final LinearLayout rootView;

    /**
     * TextView arguments sit between the item arguments, so the six items are not contiguous in
     * this list and callers must follow this exact order.
     */
    public LessonOverviewListBinding(
            LinearLayout rootView,
            LessonOverviewNumberBinding firstItem,
            LessonOverviewNumberBinding secondItem,
            TextView corePointView,
            LessonOverviewNumberBinding thirdItem,
            LessonOverviewNumberBinding fourthItem,
            TextView textView,
            LessonOverviewNumberBinding fifthItem,
            LessonOverviewNumberBinding sixthItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
