/*
 * Builds section header rows. It creates a MyStudyAgendaGroupTitleView by reflection from the
 * parent's context and sets it to full width and content height. Unlike the other factories here,
 * it keeps no fragment, because the header holder needs none.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.mycourse.home.agendas.ui.MyStudyAgendaGroupTitleView;
import com.elmedor.pigeon.module.mycourse.home.model.SectionHeaderItem;

import org.jetbrains.annotations.NotNull;

public final class GroupTitleHolderFactory implements ViewHolderFactory<SectionHeaderItem> {

    @NotNull
    @Override
    public ListViewHolder<SectionHeaderItem> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // This needs a public constructor that takes only a Context. An error inside that
            // constructor surfaces as InvocationTargetException.
            View itemView = MyStudyAgendaGroupTitleView.class.getConstructor(Context.class).newInstance(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new GroupTitleViewHolder(itemView);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast is erased, so the original throwable, checked or not, is what
        // propagates.
        throw (T) throwable;
    }
}
