/*
 * Binds an already inflated list screen to its one RecyclerView. bind searches rootView, the root
 * itself included, and throws a NullPointerException naming the id when no view has it; the root
 * is kept as a plain View, so any layout type works.
 */
package com.bramenia.tutor.module.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.teacher.R;

/** Binding for pigeon_teacher_comment_list: the list of a teacher's ratings. */
public final class PigeonTeacherCommentListBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView secondaryList;

    private PigeonTeacherCommentListBinding(@NonNull View rootView, @NonNull RecyclerView secondaryList) {
        this.rootView = rootView;
        this.secondaryList = secondaryList;
    }

    @NonNull
    public static PigeonTeacherCommentListBinding bind(@NonNull View rootView) {
        // A view found with this id but of another class fails at this assignment with
        // ClassCastException.
        RecyclerView list = rootView.findViewById(R.id.secondaryList);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.secondaryList));
        }
        return new PigeonTeacherCommentListBinding(rootView, list);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
