/*
 * Builds the list row for an agenda group title: it creates an AgendaGroupTitleView from the
 * parent's context, makes it as wide as the parent and as tall as its content, and wraps it in an
 * AgendaGroupTitleViewHolder.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lessonhome.agendas.model.AgendaGroupTitle;
import com.elmedor.pigeon.module.lessonhome.agendas.ui.AgendaGroupTitleView;

import org.jetbrains.annotations.NotNull;

public final class AgendaGroupTitleAdapterFactory implements ViewHolderFactory<AgendaGroupTitle> {
    @Override
    @NotNull
    public ListViewHolder<AgendaGroupTitle> createViewHolder(@NotNull ViewGroup parent) {
        AgendaGroupTitleView view = new AgendaGroupTitleView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AgendaGroupTitleViewHolder(view);
    }
}
