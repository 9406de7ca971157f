/*
 * Shows a section header by setting the item's title on the title text of the held
 * MyStudyAgendaGroupTitleView. It has no click handling and sends no logging.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.mycourse.home.agendas.ui.MyStudyAgendaGroupTitleView;
import com.elmedor.pigeon.module.mycourse.home.model.SectionHeaderItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GroupTitleViewHolder extends ListViewHolder<SectionHeaderItem> {

    /**
     * This is the view made by GroupTitleHolderFactory. It is cast to MyStudyAgendaGroupTitleView
     * on each bind.
     */
    public final View view;

    public GroupTitleViewHolder(View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void bind(SectionHeaderItem item, int position) {
        ((MyStudyAgendaGroupTitleView) this.view).binding.title.setText(item.title);
    }

    /**
     * This sets the same title as bind.
     */
    @Override
    public void bindWithPayloads(SectionHeaderItem item, int position, @NotNull List<? extends Object> list) {
        ((MyStudyAgendaGroupTitleView) this.view).binding.title.setText(item.title);
    }
}
