/*
 * Binds AgendaGroupTitle items to the title rows that AgendaGroupTitleAdapterFactory creates,
 * passing each item and its adapter position to the view's bindGroup.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lessonhome.agendas.model.AgendaGroupTitle;
import com.elmedor.pigeon.module.lessonhome.agendas.ui.AgendaGroupTitleView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AgendaGroupTitleViewHolder extends ListViewHolder<AgendaGroupTitle> {
    public final AgendaGroupTitleView view;

    public AgendaGroupTitleViewHolder(AgendaGroupTitleView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void bind(AgendaGroupTitle item, int position) {
        view.bindGroup(item, position);
    }

    @Override
    public void bindWithPayloads(AgendaGroupTitle item, int position, @NotNull List payloads) {
        // Payloads are not read, so a partial update redraws the whole title in the same way bind
        // does.
        view.bindGroup(item, position);
    }
}
