/*
 * Builds the homework entry row. It creates a MyStudyAgendaHomeworkEntryView by reflection from
 * the parent's context, makes it full width and content height, and wraps it in
 * HomeworkEntryViewHolder with the fragment so taps and shown events can reach the presenter.
 * Failures are rethrown unchanged.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.mycourse.home.agendas.ui.MyStudyAgendaHomeworkEntryView;
import com.elmedor.pigeon.module.mycourse.home.model.UpcomingCountItem;

import org.jetbrains.annotations.NotNull;

public final class HomeworkEntryHolderFactory implements ViewHolderFactory<UpcomingCountItem> {

    public final MyStudyAgendasFragment fragment;

    public HomeworkEntryHolderFactory(MyStudyAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<UpcomingCountItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // This requires a public constructor that takes just a Context. If there is none,
            // NoSuchMethodException is thrown. Errors inside the constructor arrive inside
            // InvocationTargetException.
            View itemView = MyStudyAgendaHomeworkEntryView.class.getConstructor(Context.class).newInstance(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HomeworkEntryViewHolder(itemView, fragment);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The erased cast lets any throwable, checked ones included, leave without wrapping.
        throw (T) throwable;
    }
}
