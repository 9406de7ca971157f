/*
 * Keeps a root view and one pressable text view, both passed to the constructor and reachable as
 * final fields.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class MyCoursePressableBinding implements ViewBinding {
    public final View rootView;
    public final PressableTextView pressableText;

    public MyCoursePressableBinding(View rootView, PressableTextView pressableText) {
        this.rootView = rootView;
        this.pressableText = pressableText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
