/*
 * Binds exam agenda items to their rows. Each bind gives the view the item, a false flag and the
 * fragment's current agenda item callback, then logs an exam card display event with the item's
 * status.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lesson.base.model.ExamAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.ExamAgendaItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ExamAgendaViewHolder extends ListViewHolder<ExamAgendaItem> {
    public final ExamAgendaItemView view;
    public final LessonHomeAgendasFragment fragment;

    public ExamAgendaViewHolder(ExamAgendaItemView view, LessonHomeAgendasFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(ExamAgendaItem item, int position) {
        view.bind(item, false, fragment.getAgendaItemCallback());
        FrogTracker tracker = FrogTracker.create();
        tracker.extra("status", item.getFrogStatus());
        tracker.log("/event/LessonHomePage/ExamCard/Display");
    }

    @Override
    public void bindWithPayloads(ExamAgendaItem item, int position, @NotNull List payloads) {
        // Payloads are ignored, so every partial rebind redraws the row and logs the display event
        // again.
        view.bind(item, false, fragment.getAgendaItemCallback());
        FrogTracker tracker = FrogTracker.create();
        tracker.extra("status", item.getFrogStatus());
        tracker.log("/event/LessonHomePage/ExamCard/Display");
    }
}
