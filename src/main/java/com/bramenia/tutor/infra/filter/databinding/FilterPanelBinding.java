package com.bramenia.tutor.infra.filter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.text.FakeBoldTextView;
import com.elmedor.android.common.widget.pressable.PressableTextView;

/**
 * Holds fixed references to the filter panel's views. Every field is final, so a binding never
 * points at a different view after it is built.
 */
public final class FilterPanelBinding implements ViewBinding {

    @NonNull
    public final PressableTextView actionText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout gradeContainer;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final LinearLayout subjectContainer;
    @NonNull
    public final FakeBoldTextView titleText;

    /**
     * The argument order differs from the field order. Four arguments are LinearLayout, so
     * swapping any two of them still compiles and wires the wrong containers.
     */
    public FilterPanelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout headerLayout, @NonNull PressableTextView actionText, @NonNull LinearLayout gradeContainer, @NonNull LinearLayout subjectContainer, @NonNull FakeBoldTextView titleText, @NonNull ScrollView scrollContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.actionText = actionText;
        this.gradeContainer = gradeContainer;
        this.subjectContainer = subjectContainer;
        this.titleText = titleText;
        this.scrollContainer = scrollContainer;
    }

    /**
     * Returns the FrameLayout passed first to the constructor, not the content or scroll layout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
