/*
 * Binds a weekly homework agenda row. Each bind passes the item and the fragment's presenter to
 * WeeklyHomeworkAgendaItemView. It then logs a weekly homework card display event with the item's
 * status. Unlike the episode and exam views, this view's bind takes no extra boolean argument.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lesson.base.model.WeeklyHomeworkAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.WeeklyHomeworkAgendaItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WeeklyHomeworkViewHolder extends ListViewHolder<WeeklyHomeworkAgendaItem> {

    /**
     * This must be the WeeklyHomeworkAgendaItemView made by WeeklyHomeworkHolderFactory, because
     * both bind methods cast it.
     */
    public final View view;
    public final MyStudyAgendasFragment fragment;

    public WeeklyHomeworkViewHolder(View view, MyStudyAgendasFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(WeeklyHomeworkAgendaItem item, int position) {

        WeeklyHomeworkAgendaItemView agendaView = (WeeklyHomeworkAgendaItemView) this.view;
        agendaView.bind(item, this.fragment.getPresenter());

        FrogTracker tracker = FrogTracker.create();
        String status = item.getFrogStatus();
        tracker.extra("status", status);
        // This is logged on every bind, so a rebound row is counted again.
        tracker.log("/event/MyStudy/WeeklyHomeworkCard/Display");
    }

    @Override
    public void bindWithPayloads(WeeklyHomeworkAgendaItem item, int position, @NotNull List payloads) {

        // This runs the same steps as bind, including the display log, so keep the two methods
        // matching.
        WeeklyHomeworkAgendaItemView agendaView = (WeeklyHomeworkAgendaItemView) this.view;
        agendaView.bind(item, this.fragment.getPresenter());

        FrogTracker tracker = FrogTracker.create();
        String status = item.getFrogStatus();
        tracker.extra("status", status);
        tracker.log("/event/MyStudy/WeeklyHomeworkCard/Display");
    }
}
