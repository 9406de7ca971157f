/*
 * Binds weekly homework agenda items to their rows. Each bind gives the view the item and the
 * fragment's current agenda item callback, then logs a weekly homework card display event with the
 * item's status.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lesson.base.model.WeeklyHomeworkAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.WeeklyHomeworkAgendaItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WeeklyHomeworkAgendaViewHolder extends ListViewHolder<WeeklyHomeworkAgendaItem> {
    public final WeeklyHomeworkAgendaItemView view;
    public final LessonHomeAgendasFragment fragment;

    public WeeklyHomeworkAgendaViewHolder(WeeklyHomeworkAgendaItemView view, LessonHomeAgendasFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(WeeklyHomeworkAgendaItem item, int position) {
        // Unlike the episode and exam rows, this view takes no boolean flag, only the item and the
        // callback.
        view.bind(item, fragment.getAgendaItemCallback());
        FrogTracker tracker = FrogTracker.create();
        tracker.extra("status", item.getFrogStatus());
        tracker.log("/event/LessonHomePage/WeeklyHomeworkCard/Display");
    }

    @Override
    public void bindWithPayloads(WeeklyHomeworkAgendaItem item, int position, @NotNull List payloads) {
        // Payloads are ignored, so every partial rebind redraws the row and logs the display event
        // again.
        view.bind(item, fragment.getAgendaItemCallback());
        FrogTracker tracker = FrogTracker.create();
        tracker.extra("status", item.getFrogStatus());
        tracker.log("/event/LessonHomePage/WeeklyHomeworkCard/Display");
    }
}
