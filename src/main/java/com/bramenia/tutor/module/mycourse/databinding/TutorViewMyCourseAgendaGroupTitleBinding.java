/*
 * Inflates an agenda group title layout into a caller's container and keeps that container as the
 * root, together with its title TextView. inflate attaches the layout to parent, then finds
 * R.id.title through parent.findViewById. That search can also match a view with that id that
 * parent already held.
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
 * The title of a group of a course's agendas.
 */
public final class TutorViewMyCourseAgendaGroupTitleBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;

    public TutorViewMyCourseAgendaGroupTitleBinding(View rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @NonNull
    public static TutorViewMyCourseAgendaGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.tutor_view_my_course_agenda_group_title, parent);
        return new TutorViewMyCourseAgendaGroupTitleBinding(parent, parent.findViewById(R.id.title));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
