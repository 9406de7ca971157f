/*
 * Keeps references to the eight views of the feedback form in final fields, each set once by the
 * constructor, and returns the outer linear layout from getRoot, so that layout is the one callers
 * attach or show. The other fields only give direct access to child views and take no part in
 * getRoot.
 */
package com.bramenia.tutor.module.feedback.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableFrameLayout;
import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.widget.layout.FullHeightGridView;

public final class FeedbackLayoutBinding implements ViewBinding {
    public final EditText editText;
    public final FullHeightGridView gridView;
    public final LinearLayout linearContainer;
    public final PressableFrameLayout pressableFrame;
    public final PressableTextView pressableTextView;
    public final View divider;
    public final LinearLayout rootLayout;
    public final TextView textView;

    /**
     * Both LinearLayout parameters have the same type, so swapping the first and third arguments
     * still compiles but makes getRoot return the inner container instead of the outer layout; the
     * same holds for any two arguments whose types fit each other's parameters, such as the
     * TextView and View slots.
     */
    public FeedbackLayoutBinding(LinearLayout linearLayout, PressableFrameLayout pressableFrameLayout, LinearLayout linearLayout2, TextView textView, FullHeightGridView fullHeightGridView, EditText editText, View view, PressableTextView pressableTextView) {
        this.rootLayout = linearLayout;
        this.pressableFrame = pressableFrameLayout;
        this.linearContainer = linearLayout2;
        this.textView = textView;
        this.gridView = fullHeightGridView;
        this.editText = editText;
        this.divider = view;
        this.pressableTextView = pressableTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
