/*
 * Holds an AutoLoopViewPager, a LinearLayout indicatorContainer and a count TextView, under a root
 * View that getRoot returns.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.pigeon.infra.widget.pager.AutoLoopViewPager;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewPagerBinding implements ViewBinding {
    public final TextView countView;
    public final LinearLayout indicatorContainer;

    public final View rootView;
    public final AutoLoopViewPager viewPager;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments come in the order root, indicator container, count text, pager, which differs from
     * the field declaration order.
     */
    public LessonOverviewPagerBinding(View view, LinearLayout linearLayout, TextView textView, AutoLoopViewPager autoLoopViewPager) {
        this.rootView = view;
        this.indicatorContainer = linearLayout;
        this.countView = textView;
        this.viewPager = autoLoopViewPager;
    }
}
