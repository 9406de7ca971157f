/*
 * Holds one agenda item within an episode as fixed values: position, title, time window, teacher,
 * phases, type and labels. The full constructor stores its arguments as given. The mask
 * constructor swaps in defaults for the chosen arguments before handing them to the full one, and
 * the no-argument constructor uses it to build an item made wholly of defaults.
 */
package com.elmedor.pigeon.model.common.lesson;

import com.elmedor.pigeon.model.common.DisplayLabel;
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType;
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase;
import com.elmedor.pigeon.model.common.episode.agenda.JamAgendaPhase;
import com.elmedor.pigeon.model.common.teacher.Teacher;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EpisodeAgenda {
    public final int index;
    public final int id;
    @NotNull
    public final String title;
    public final long endTime;
    @NotNull
    public final EpisodeAgendaPhase episodeAgendaPhase;
    @Nullable
    public final Teacher teacher;
    @NotNull
    public final AgendaType agendaType;
    @NotNull
    public final JamAgendaPhase jamAgendaPhase;
    @NotNull
    public final List<DisplayLabel> displayLabels;
    public final long startTime;

    public EpisodeAgenda(int id, int index, @NotNull List<? extends DisplayLabel> displayLabels, @NotNull String title, long startTime, long endTime, @Nullable Teacher teacher, @NotNull EpisodeAgendaPhase episodeAgendaPhase, @NotNull JamAgendaPhase jamAgendaPhase, @NotNull AgendaType agendaType) {
        this.id = id;
        this.index = index;
        // The wildcard list is cast, not copied, so later changes to the caller's list show here.
        this.displayLabels = (List<DisplayLabel>) displayLabels;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.teacher = teacher;
        this.episodeAgendaPhase = episodeAgendaPhase;
        this.jamAgendaPhase = jamAgendaPhase;
        this.agendaType = agendaType;
    }

    public EpisodeAgenda() {
        // 1023 sets all ten low bits, so every argument is replaced: ids of 0, empty labels, an
        // empty title, zero times, no teacher and UNKNOWN phases and type.
        this(0, 0, null, null, 0, 0, null, null, null, null, 1023);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public EpisodeAgenda(int id, int index, List displayLabels, String title, long startTime, long endTime, Teacher teacher,
                         EpisodeAgendaPhase episodeAgendaPhase, JamAgendaPhase jamAgendaPhase, AgendaType agendaType, int defaultsMask) {
        // Bits follow parameter order, from 1 for id up to 512 for agendaType. For example mask 72
        // (8 + 64) resets only title to "" and teacher to null and keeps the rest.
        this((defaultsMask & 1) != 0 ? 0 : id, (defaultsMask & 2) == 0 ? index : 0, (defaultsMask & 4) != 0 ? CollectionsKt.emptyList() : displayLabels, (defaultsMask & 8) != 0 ? "" : title, (defaultsMask & 16) != 0 ? 0L : startTime, (defaultsMask & 32) == 0 ? endTime : 0L, (defaultsMask & 64) != 0 ? null : teacher, (defaultsMask & 128) != 0 ? EpisodeAgendaPhase.UNKNOWN : episodeAgendaPhase, (defaultsMask & 256) != 0 ? JamAgendaPhase.UNKNOWN : jamAgendaPhase, (defaultsMask & 512) != 0 ? AgendaType.UNKNOWN : agendaType);
    }
}
