/*
 * Binds episode agenda items to their rows and logs display events for them. Each bind gives the
 * view the item, a false flag and the fragment's current agenda item callback. It then logs an
 * episode card event with the item's status, plus a homework event when the item has a valid
 * homework entry.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lesson.base.model.EpisodeAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.EpisodeAgendaItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EpisodeAgendaViewHolder extends ListViewHolder<EpisodeAgendaItem> {
    public final EpisodeAgendaItemView view;
    public final LessonHomeAgendasFragment fragment;

    public EpisodeAgendaViewHolder(EpisodeAgendaItemView view, LessonHomeAgendasFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void bind(EpisodeAgendaItem item, int position) {
        // The callback is fetched from the fragment on every bind rather than kept in the holder.
        view.bind(item, false, fragment.getAgendaItemCallback());
        // Each event gets its own new tracker, so the card and homework events carry only their
        // own status extra.
        FrogTracker cardTracker = FrogTracker.create();
        cardTracker.extra("status", item.getFrogStatus());
        cardTracker.log("/event/LessonHomePage/EpisodeCard/Display");
        // the homework entry is only reported when it is present and valid
        if (item.getHomework() != null && item.getHomework().valid()) {
            FrogTracker homeworkTracker = FrogTracker.create();
            homeworkTracker.extra("status", item.getHomework() == null ? null : item.getHomework().frogStatus());
            homeworkTracker.log("/event/LessonHomePage/EpisodeHomework/Display");
        }
    }

    @Override
    public void bindWithPayloads(EpisodeAgendaItem item, int position, @NotNull List payloads) {
        // Payloads are ignored: a partial rebind redraws the view and logs both display events
        // again, so one item can be logged many times.
        view.bind(item, false, fragment.getAgendaItemCallback());
        FrogTracker cardTracker = FrogTracker.create();
        cardTracker.extra("status", item.getFrogStatus());
        cardTracker.log("/event/LessonHomePage/EpisodeCard/Display");
        if (item.getHomework() != null && item.getHomework().valid()) {
            FrogTracker homeworkTracker = FrogTracker.create();
            homeworkTracker.extra("status", item.getHomework() == null ? null : item.getHomework().frogStatus());
            homeworkTracker.log("/event/LessonHomePage/EpisodeHomework/Display");
        }
    }
}
