/*
 * Builds the row view for the end-marker item that shows the course schedule entrance.
 * createViewHolder creates a CourseScheduleEntranceView by reflection from the parent's context
 * and makes it full width and as tall as its content. It then wraps the view in a holder that
 * keeps the fragment, so later clicks can reach its presenter. Any failure during construction is
 * rethrown unchanged.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.mycourse.home.agendas.ui.CourseScheduleEntranceView;

import org.jetbrains.annotations.NotNull;

public final class CourseScheduleEntranceHolderFactory implements ViewHolderFactory<MyStudyAgendasFragment.EndMarkerItem> {

    public final MyStudyAgendasFragment fragment;

    public CourseScheduleEntranceHolderFactory(MyStudyAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<MyStudyAgendasFragment.EndMarkerItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // getConstructor needs a public constructor that takes only a Context, or it throws
            // NoSuchMethodException. An exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException, and the catch below rethrows that wrapper as it is.
            View itemView = CourseScheduleEntranceView.class.getConstructor(Context.class).newInstance(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CourseScheduleEntranceViewHolder(itemView, fragment);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes through without
        // being declared. The RuntimeException return type exists only so callers can write throw,
        // which tells the compiler the method never returns normally.
        throw (T) throwable;
    }
}
