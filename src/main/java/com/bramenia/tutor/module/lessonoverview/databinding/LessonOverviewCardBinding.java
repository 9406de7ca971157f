/*
 * Keeps typed references to the title, subtitle and price text views of a card whose root is a
 * ConstraintLayout, so code filling in a card can set text without looking views up.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewCardBinding implements ViewBinding {
    public final TextView priceView;

    public final ConstraintLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are positional: the fifth becomes titleView, the seventh subtitleView and the
     * ninth priceView. Any caller must keep this exact order, or the text lands in the wrong view.
     */
    public LessonOverviewCardBinding(ConstraintLayout rootView, View view, ConstraintLayout constraintLayout2, TextView textView, TextView titleView, TextView textView3, TextView subtitleView, TextView textView5, TextView priceView, TextView textView7, FrameLayout frameLayout, TextView textView8, View view2, PressableTextView pressableTextView, View view3, TextView textView9, TextView textView10) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }
}
