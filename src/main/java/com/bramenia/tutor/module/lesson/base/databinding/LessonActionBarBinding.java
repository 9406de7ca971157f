/*
 * Keeps final references to the root view, primary button and label, value and hint texts of a
 * lesson action bar, each filled once by the constructor; getRoot returns the root unchanged.
 */
package com.bramenia.tutor.module.lesson.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class LessonActionBarBinding implements ViewBinding {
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
     * Here primaryButton is the second argument, ahead of the spacer, unlike
     * LessonActionBarAltBinding, so callers must follow this order; four of the nine views are
     * taken without being kept, and no null check is made.
     */
    public LessonActionBarBinding(@NonNull View rootView, @NonNull PressableTextView primaryButton,
                                  @NonNull View layoutActionsSpacer,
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
