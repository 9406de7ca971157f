/*
 * Creates view holders for the attended open session entry by inflating its layout with the
 * fragment's context and wrapping the result in an AttendedOpenSessionViewHolder.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramenia.tutor.module.mycourse.R;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.mycourse.home.model.AttendedOpenSessionItem;

import org.jetbrains.annotations.NotNull;

public final class AttendedOpenSessionViewHolderFactory implements ViewHolderFactory<AttendedOpenSessionItem> {
    public final MyAllCoursesFragment fragment;

    public AttendedOpenSessionViewHolderFactory(MyAllCoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public ListViewHolder<AttendedOpenSessionItem> createViewHolder(@NotNull ViewGroup viewGroup) {
        // attachToRoot is false because the list attaches the row itself; viewGroup is passed so
        // the layout params are resolved against it.
        View view = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.tutor_view_attended_open_session_entry, viewGroup, false);
        return new AttendedOpenSessionViewHolder(this.fragment, view);
    }
}
