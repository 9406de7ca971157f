/*
 * Creates rows for exam agenda items: each ExamAgendaItemView is built from the parent's context,
 * fills the parent's width, wraps its content in height, and goes into an ExamAgendaViewHolder
 * with this factory's fragment.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lesson.base.model.ExamAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.ExamAgendaItemView;

import org.jetbrains.annotations.NotNull;

public final class ExamAgendaAdapterFactory implements ViewHolderFactory<ExamAgendaItem> {
    /**
     * Kept so that every holder can read the fragment's agenda item callback when it binds.
     */
    public final LessonHomeAgendasFragment fragment;

    public ExamAgendaAdapterFactory(LessonHomeAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public ListViewHolder<ExamAgendaItem> createViewHolder(@NotNull ViewGroup parent) {
        ExamAgendaItemView view = new ExamAgendaItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ExamAgendaViewHolder(view,fragment);
    }
}
