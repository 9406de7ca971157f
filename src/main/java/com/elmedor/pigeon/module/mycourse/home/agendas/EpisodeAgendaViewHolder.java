/*
 * Binds an episode agenda row and reports that it was shown. Each bind gives the item and the
 * fragment's presenter to EpisodeAgendaItemView. It then logs an episode card event that carries
 * the item's status. A second homework event is logged only when the item has valid homework.
 * bindWithPayloads runs the same steps, so both paths log on every call.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.model.common.episode.homework.HomeworkEntry;
import com.elmedor.pigeon.module.lesson.base.model.EpisodeAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.EpisodeAgendaItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EpisodeAgendaViewHolder extends ListViewHolder<EpisodeAgendaItem> {

    /**
     * EpisodeAgendaHolderFactory sets this to an EpisodeAgendaItemView, which the casts below
     * need.
     */
    public final View view;
    public final MyStudyAgendasFragment fragment;

    public EpisodeAgendaViewHolder(View view, MyStudyAgendasFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(EpisodeAgendaItem item, int position) {

        EpisodeAgendaItemView agendaView = (EpisodeAgendaItemView) this.view;
        // The presenter is also an AgendaItemClickListener, and it is handed to the item view
        // here.
        agendaView.bind(item, true, this.fragment.getPresenter());

        FrogTracker tracker = FrogTracker.create();
        String status = item.getFrogStatus();
        tracker.extra("status", status);
        tracker.log("/event/MyStudy/EpisodeCard/Display");

        HomeworkEntry entry = item.getHomework();
        // A null homework counts as not valid. For example, an item with no homework logs only the
        // card event, while an item whose homework returns true from valid() also logs the
        // homework event.
        if (entry == null ? false : entry.valid()) {
            FrogTracker homeworkTracker = FrogTracker.create();
            HomeworkEntry homework = item.getHomework();
            String homeworkStatus = homework != null ? homework.frogStatus() : null;
            // The homework event uses its own tracker and takes its status from the homework's
            // frogStatus(), not from the item's status.
            homeworkTracker.extra("status", homeworkStatus);
            homeworkTracker.log("/event/MyStudy/EpisodeHomework/Display");
        }
    }

    @Override
    public void bindWithPayloads(EpisodeAgendaItem item, int position, @NotNull List payloads) {

        // These are the same steps as bind, card and homework events included, so keep the two
        // methods in step.
        EpisodeAgendaItemView agendaView = (EpisodeAgendaItemView) this.view;
        agendaView.bind(item, true, this.fragment.getPresenter());

        FrogTracker tracker = FrogTracker.create();
        String status = item.getFrogStatus();
        tracker.extra("status", status);
        tracker.log("/event/MyStudy/EpisodeCard/Display");

        HomeworkEntry entry = item.getHomework();
        if (entry == null ? false : entry.valid()) {
            FrogTracker homeworkTracker = FrogTracker.create();
            HomeworkEntry homework = item.getHomework();
            String homeworkStatus = homework != null ? homework.frogStatus() : null;
            homeworkTracker.extra("status", homeworkStatus);
            homeworkTracker.log("/event/MyStudy/EpisodeHomework/Display");
        }
    }
}
