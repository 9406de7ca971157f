/*
 * Attaches the teacher entrance layout to a caller's container and exposes its title, looping
 * pager and dot row by field. inflate adds the layout's views into the given parent and then binds
 * against that parent, so getRoot returns the caller's own container rather than a new view. bind
 * checks the three ids in order and throws through missing on the first absent one.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bramenia.tutor.module.lessonoverview.R;
import com.elmedor.pigeon.infra.widget.pager.LoopViewPager;

/** Binding for tutor_lesson_teacher_entrance_view. */
public final class TutorLessonTeacherEntranceViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView teacherTitleView;
    @NonNull
    public final LoopViewPager teachersBar;
    @NonNull
    public final LinearLayout dotViews;

    private TutorLessonTeacherEntranceViewBinding(@NonNull View rootView, @NonNull TextView teacherTitleView, @NonNull LoopViewPager teachersBar, @NonNull LinearLayout dotViews) {
        this.rootView = rootView;
        this.teacherTitleView = teacherTitleView;
        this.teachersBar = teachersBar;
        this.dotViews = dotViews;
    }

    /** Inflates tutor_lesson_teacher_entrance_view into [parent], which becomes the root. */
    @NonNull
    public static TutorLessonTeacherEntranceViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null root, LayoutInflater.inflate attaches the inflated views to parent at
        // once. Its return value, parent itself, is dropped because bind is run on parent next.
        inflater.inflate(R.layout.tutor_lesson_teacher_entrance_view, parent);
        return bind(parent);
    }

    @NonNull
    public static TutorLessonTeacherEntranceViewBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.teacherTitleView;
        TextView teacherTitleView = ViewBindings.findChildViewById(rootView, id);
        // missing always throws. Writing return only lets the compiler treat this branch as
        // ending; nothing is ever returned from it.
        if (teacherTitleView == null) return missing(rootView, id);
        id = R.id.teachersBar;
        LoopViewPager teachersBar = ViewBindings.findChildViewById(rootView, id);
        if (teachersBar == null) return missing(rootView, id);
        id = R.id.dotViews;
        LinearLayout dotViews = ViewBindings.findChildViewById(rootView, id);
        if (dotViews == null) return missing(rootView, id);
        return new TutorLessonTeacherEntranceViewBinding((View) rootView, teacherTitleView, teachersBar, dotViews);
    }

    private static TutorLessonTeacherEntranceViewBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
