/*
 * Holds the title, subtitle and price text views and a PressableTextView action of a
 * ConstraintLayout-rooted block, so a caller can show a price and wire its action.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewPriceBinding implements ViewBinding {
    public final PressableTextView actionView;
    public final TextView priceView;

    public final ConstraintLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The action view comes second, ahead of the three text views, so positional callers must pass
     * it right after the root.
     */
    public LessonOverviewPriceBinding(ConstraintLayout rootView, PressableTextView actionView, TextView titleView, TextView subtitleView, TextView priceView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }
}
