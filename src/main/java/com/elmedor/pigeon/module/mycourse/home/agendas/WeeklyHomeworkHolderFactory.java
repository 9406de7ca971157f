/*
 * Builds the row view for weekly homework agenda items. createViewHolder creates a
 * WeeklyHomeworkAgendaItemView by reflection from the parent's context, sets it to full width and
 * content height, and wraps it in WeeklyHomeworkViewHolder with the fragment so the view can be
 * bound to its presenter. Construction failures are rethrown unchanged.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lesson.base.model.WeeklyHomeworkAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.WeeklyHomeworkAgendaItemView;

import org.jetbrains.annotations.NotNull;

public final class WeeklyHomeworkHolderFactory implements ViewHolderFactory<WeeklyHomeworkAgendaItem> {

    public final MyStudyAgendasFragment fragment;

    public WeeklyHomeworkHolderFactory(MyStudyAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<WeeklyHomeworkAgendaItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // This needs a public constructor that takes a single Context. Its absence gives
            // NoSuchMethodException, and a failure inside it comes wrapped in
            // InvocationTargetException.
            View itemView = WeeklyHomeworkAgendaItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new WeeklyHomeworkViewHolder(itemView, fragment);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked, erased cast rethrows the throwable as is, even a checked one. The return
        // type only lets the caller write throw.
        throw (T) throwable;
    }
}
