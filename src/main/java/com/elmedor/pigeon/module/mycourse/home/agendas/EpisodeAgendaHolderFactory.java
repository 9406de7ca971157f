/*
 * Builds the row view for episode agenda items. createViewHolder creates an EpisodeAgendaItemView
 * by reflection from the parent's context, sets it to full width and content height, and hands it
 * with the fragment to EpisodeAgendaViewHolder. Construction failures are rethrown without
 * wrapping.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lesson.base.model.EpisodeAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.EpisodeAgendaItemView;

import org.jetbrains.annotations.NotNull;

public final class EpisodeAgendaHolderFactory implements ViewHolderFactory<EpisodeAgendaItem> {

    public final MyStudyAgendasFragment fragment;

    public EpisodeAgendaHolderFactory(MyStudyAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<EpisodeAgendaItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // This needs a public constructor that takes a single Context. A missing constructor
            // raises NoSuchMethodException, and an error inside the constructor comes wrapped in
            // InvocationTargetException.
            View itemView = EpisodeAgendaItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new EpisodeAgendaViewHolder(itemView, fragment);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The erased unchecked cast lets checked exceptions escape undeclared. The return type
        // only lets the call site use throw.
        throw (T) throwable;
    }
}
