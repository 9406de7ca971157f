/*
 * Holds typed references to a course item's views under a plain View root. These are a title, a
 * coupon view, date, time and price texts, a teachers view, a status text and a count text.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.TextView;

import com.elmedor.pigeon.module.lesson.base.ui.BCLessonItemTeachersView;
import com.elmedor.pigeon.module.lesson.base.ui.LessonCouponItemView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewCourseBinding implements ViewBinding {
    public final LessonCouponItemView couponView;
    public final TextView countView;
    public final TextView dateView;
    public final TextView priceView;
    public final TextView statusView;
    public final BCLessonItemTeachersView teachersView;
    public final TextView timeView;
    public final TextView titleView;

    public final View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Mapping is by position: textView goes to title, textView2 to date, textView4 to time,
     * textView5 to price, textView6 to status and textView7 to count. Callers must keep this
     * argument order.
     */
    public LessonOverviewCourseBinding(View view, TextView textView, LessonCouponItemView lessonCouponItemView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, BCLessonItemTeachersView bCLessonItemTeachersView, TextView textView6, TextView textView7) {
        this.rootView = view;
        this.titleView = textView;
        this.couponView = lessonCouponItemView;
        this.dateView = textView2;
        this.timeView = textView4;
        this.priceView = textView5;
        this.teachersView = bCLessonItemTeachersView;
        this.statusView = textView6;
        this.countView = textView7;
    }
}
