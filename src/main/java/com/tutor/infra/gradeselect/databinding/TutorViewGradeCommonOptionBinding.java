/*
 * Holds the views of a grade option layout; bind finds the option's text view below a given root
 * and fails at once when it is missing.
 */
package com.tutor.infra.gradeselect.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.tutor.infra.gradeselect.R;

/** Binding of tutor_view_grade_common_option (one grade of the grade list), bound by GradeCommonOptionView. */
public final class TutorViewGradeCommonOptionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final TextView optionTextView;

    public TutorViewGradeCommonOptionBinding(@NonNull FrameLayout rootView, @NonNull TextView optionTextView) {
        this.rootView = rootView;
        this.optionTextView = optionTextView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorViewGradeCommonOptionBinding bind(@NonNull View rootView) {
        // A layout without optionTextView throws here, naming the missing id's resource, rather
        // than failing later on first use.
        TextView optionTextView = ViewBindings.findChildViewById(rootView, R.id.optionTextView);
        if (optionTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.optionTextView));
        }
        // The cast expects the root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new TutorViewGradeCommonOptionBinding((FrameLayout) rootView, optionTextView);
    }
}
