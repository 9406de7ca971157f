/*
 * Keeps the LinearLayout root and one PressableTextView of a pressable row, so callers can set its
 * text and listeners without a lookup.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.elmedor.android.common.widget.pressable.PressableFrameLayout;
import com.elmedor.android.common.widget.pressable.PressableTextView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewPressableBinding implements ViewBinding {
    public final PressableTextView pressableTextView;

    public final LinearLayout rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Position matters: the first argument is the root and the second becomes pressableTextView.
     * The remaining three follow as a LinearLayout, a PressableFrameLayout and a View.
     */
    public LessonOverviewPressableBinding(LinearLayout rootView, PressableTextView pressableTextView, LinearLayout linearLayout2, PressableFrameLayout pressableFrameLayout, View view) {
        this.rootView = rootView;
        this.pressableTextView = pressableTextView;
    }
}
