/*
 * Holds a root view, a pressable text view and three plain text views, set once by the
 * constructor.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class MyCourseStudyItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView firstText;
    public final PressableTextView pressableText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The pressable text comes before the three plain texts, so callers must pass views in this
     * order.
     */
    public MyCourseStudyItemBinding(View rootView, PressableTextView pressableText, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.pressableText = pressableText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
