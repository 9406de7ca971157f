/*
 * Creates rows for weekly homework agenda items: each WeeklyHomeworkAgendaItemView is built from
 * the parent's context, fills the parent's width, wraps its content in height, and goes into a
 * WeeklyHomeworkAgendaViewHolder along with this factory's fragment.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lesson.base.model.WeeklyHomeworkAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.WeeklyHomeworkAgendaItemView;

import org.jetbrains.annotations.NotNull;

public final class WeeklyHomeworkAgendaAdapterFactory implements ViewHolderFactory<WeeklyHomeworkAgendaItem> {
    /**
     * Passed to every holder so that it can read the fragment's agenda item callback when it
     * binds.
     */
    public final LessonHomeAgendasFragment fragment;

    public WeeklyHomeworkAgendaAdapterFactory(LessonHomeAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public ListViewHolder<WeeklyHomeworkAgendaItem> createViewHolder(@NotNull ViewGroup parent) {
        WeeklyHomeworkAgendaItemView view = new WeeklyHomeworkAgendaItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WeeklyHomeworkAgendaViewHolder(view,fragment);
    }
}
