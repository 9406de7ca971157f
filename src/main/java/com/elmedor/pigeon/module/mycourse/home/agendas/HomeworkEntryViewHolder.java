/*
 * Binds the homework entry row. On each bind it passes the item to the entry view and tells the
 * presenter the entry was shown. It then sets a MyStudyClickListener, which sends taps to the
 * presenter with the fragment's lesson id. bindWithPayloads does the same.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.mycourse.home.agendas.ui.MyStudyAgendaHomeworkEntryView;
import com.elmedor.pigeon.module.mycourse.home.model.UpcomingCountItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HomeworkEntryViewHolder extends ListViewHolder<UpcomingCountItem> {

    public final View view;
    public final MyStudyAgendasFragment fragment;

    public HomeworkEntryViewHolder(View view, MyStudyAgendasFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(UpcomingCountItem item, int position) {

        MyStudyAgendaHomeworkEntryView entryView = (MyStudyAgendaHomeworkEntryView) this.view;
        entryView.bind(item);

        // This is called on every bind, so the presenter hears about each rebind, not only the
        // first display.
        this.fragment.getPresenter().onHomeworkEntryShown();
        // A new listener replaces the previous one, so repeated binds leave exactly one handler on
        // the view.
        entryView.setOnClickListener(new MyStudyClickListener(this.fragment));
    }

    @Override
    public void bindWithPayloads(UpcomingCountItem item, int position, @NotNull List<? extends Object> payloads) {

        MyStudyAgendaHomeworkEntryView entryView = (MyStudyAgendaHomeworkEntryView) this.view;
        entryView.bind(item);

        // This mirrors bind, so both the shown callback and the listener are reapplied here too.
        this.fragment.getPresenter().onHomeworkEntryShown();
        entryView.setOnClickListener(new MyStudyClickListener(this.fragment));
    }
}
