/*
 * Wraps an inflated layout that holds one text button. inflate merges the layout's views into the
 * caller's parent and uses that parent itself as the root, so getRoot returns the caller's
 * container rather than a new view.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.mycourse.R;

/**
 * The entrance to a course's full schedule, under its agendas.
 */
public final class TutorViewMyCourseScheduleEntranceBinding implements ViewBinding {
    public final View rootView;
    public final TextView button;

    public TutorViewMyCourseScheduleEntranceBinding(View rootView, TextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static TutorViewMyCourseScheduleEntranceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.tutor_view_my_course_schedule_entrance, parent);
        // The lookup searches the whole parent, so an earlier view there with the same id would be
        // returned instead.
        return new TutorViewMyCourseScheduleEntranceBinding(parent, parent.findViewById(R.id.button));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
