/*
 * Creates rows for episode agenda items: each EpisodeAgendaItemView is built from the parent's
 * context, fills the parent's width, wraps its content in height, and goes into an
 * EpisodeAgendaViewHolder together with this factory's fragment.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lesson.base.model.EpisodeAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.EpisodeAgendaItemView;

import org.jetbrains.annotations.NotNull;

public final class EpisodeAgendaAdapterFactory implements ViewHolderFactory<EpisodeAgendaItem> {
    /**
     * Passed on to every holder so that binding can ask the fragment for its agenda item callback.
     */
    public final LessonHomeAgendasFragment fragment;

    public EpisodeAgendaAdapterFactory(LessonHomeAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public ListViewHolder<EpisodeAgendaItem> createViewHolder(@NotNull ViewGroup parent) {
        EpisodeAgendaItemView view = new EpisodeAgendaItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EpisodeAgendaViewHolder(view,fragment);
    }
}
