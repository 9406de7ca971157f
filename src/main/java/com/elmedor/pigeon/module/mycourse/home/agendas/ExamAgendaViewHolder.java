/*
 * Binds an exam agenda row. Each bind hands the item and the fragment's presenter to
 * ExamAgendaItemView. It then logs an exam card display event with the item's status as an extra.
 * bindWithPayloads performs the same work.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lesson.base.model.ExamAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.ExamAgendaItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ExamAgendaViewHolder extends ListViewHolder<ExamAgendaItem> {

    /**
     * This must be the ExamAgendaItemView built by ExamAgendaHolderFactory, or the casts in both
     * bind methods fail.
     */
    public final View view;
    public final MyStudyAgendasFragment fragment;

    public ExamAgendaViewHolder(View view, MyStudyAgendasFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(ExamAgendaItem item, int position) {

        ExamAgendaItemView agendaView = (ExamAgendaItemView) this.view;
        agendaView.bind(item, true, this.fragment.getPresenter());

        FrogTracker tracker = FrogTracker.create();
        String status = item.getFrogStatus();
        tracker.extra("status", status);
        // This is sent on every bind, so rebinding the same row logs it again.
        tracker.log("/event/MyStudy/ExamCard/Display");
    }

    @Override
    public void bindWithPayloads(ExamAgendaItem item, int position, @NotNull List payloads) {

        // This repeats bind exactly, including the display log, so a change to one method belongs
        // in both.
        ExamAgendaItemView agendaView = (ExamAgendaItemView) this.view;
        agendaView.bind(item, true, this.fragment.getPresenter());

        FrogTracker tracker = FrogTracker.create();
        String status = item.getFrogStatus();
        tracker.extra("status", status);
        tracker.log("/event/MyStudy/ExamCard/Display");
    }
}
