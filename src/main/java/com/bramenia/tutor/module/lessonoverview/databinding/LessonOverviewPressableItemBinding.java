/*
 * Holds a titled row with a PressableTextView action, a divider and a LinearLayout container,
 * under a root View kept separately from the container.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewPressableItemBinding implements ViewBinding {
    public final PressableTextView actionView;
    public final LinearLayout container;
    public final View divider;
    public final TextView titleView;

    public final View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * After the root, the parameter order is container, divider, title, action, which differs from
     * the field declaration order.
     */
    public LessonOverviewPressableItemBinding(View rootView, LinearLayout container, View divider, TextView titleView, PressableTextView actionView) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.titleView = titleView;
        this.actionView = actionView;
    }
}
