/*
 * Holds direct references to the views of a lesson action bar, so callers reach the primary button
 * and the label, value and hint texts without looking them up; the constructor receives every view
 * once and keeps five in final fields, and getRoot hands back the root passed in.
 */
package com.bramenia.tutor.module.lesson.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class LessonActionBarAltBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final PressableTextView primaryButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    /**
     * Arguments are positional, with the spacer second and before primaryButton; the spacer,
     * secondaryButton, placeholder and iconContainer are accepted but not stored.
     */
    public LessonActionBarAltBinding(@NonNull View rootView, @NonNull View layoutActionsSpacer,
                                     @NonNull PressableTextView primaryButton,
                                     @NonNull TextView secondaryButton,
                                     @NonNull View layoutPlaceholder,
                                     @NonNull FrameLayout iconContainer,
                                     @NonNull TextView labelText, @NonNull TextView valueText,
                                     @NonNull TextView hintText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
