/*
 * Wraps an episode agenda entry with an enrollment flag so the open-live outline can pick a status
 * badge; the constructor copies the source agenda's fields into the superclass.
 */
package com.elmedor.pigeon.module.lessonoverview.outline.data;

import com.elmedor.pigeon.model.common.lesson.EpisodeAgenda;

import org.jetbrains.annotations.NotNull;

public class OpenLiveOutlineItem extends EpisodeAgenda {

    public boolean enrolled;

    public OpenLiveOutlineItem(@NotNull EpisodeAgenda episodeAgenda, boolean enrolled) {
        // The two remaining superclass arguments are the fixed 0 and 2, so every item built here
        // has those values.
        super(episodeAgenda.id, 0, episodeAgenda.displayLabels,
                episodeAgenda.title, episodeAgenda.startTime, episodeAgenda.endTime, episodeAgenda.teacher, episodeAgenda.episodeAgendaPhase,
                episodeAgenda.jamAgendaPhase, episodeAgenda.agendaType, 2
        );
        this.enrolled = enrolled;
    }
}
