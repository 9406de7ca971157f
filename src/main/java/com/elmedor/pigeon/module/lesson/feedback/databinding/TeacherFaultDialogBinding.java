/*
 * Holds the teacher fault feedback dialog's root ConstraintLayout, its bottom tips text and the
 * frame that holds the question views. The constructor stores them as given and getRoot returns
 * the root.
 */
package com.elmedor.pigeon.module.lesson.feedback.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for tutor_teacher_fault_feedback_dialog_content. */
public final class TeacherFaultDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView bottomTipsTv;
    /** One question view a page; only the current one is shown. */
    @NonNull
    public final FrameLayout questionContainer;

    public TeacherFaultDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomTipsTv,
            @NonNull FrameLayout questionContainer) {
        this.rootView = rootView;
        this.bottomTipsTv = bottomTipsTv;
        this.questionContainer = questionContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The narrower return type lets callers use the ConstraintLayout without a cast.
        return rootView;
    }
}
