/*
 * Builds the row view for exam agenda items. It creates an ExamAgendaItemView by reflection from
 * the parent's context, gives it full width and content height, and wraps it in
 * ExamAgendaViewHolder together with the fragment. Any exception is rethrown as it is.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lesson.base.model.ExamAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.ExamAgendaItemView;

import org.jetbrains.annotations.NotNull;

public final class ExamAgendaHolderFactory implements ViewHolderFactory<ExamAgendaItem> {

    public final MyStudyAgendasFragment fragment;

    public ExamAgendaHolderFactory(MyStudyAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<ExamAgendaItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // This needs a public constructor that takes only a Context. Otherwise
            // NoSuchMethodException is thrown, and constructor errors come wrapped in
            // InvocationTargetException.
            View itemView = ExamAgendaItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ExamAgendaViewHolder(itemView, fragment);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because of erasure the unchecked cast rethrows even checked exceptions. The
        // RuntimeException return type is never actually returned.
        throw (T) throwable;
    }
}
