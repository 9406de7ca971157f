/*
 * Receives the agenda of a tapped row; AgendaClickForwarder passes it on to the presenter.
 */
package com.elmedor.pigeon.module.lessonhome.download.ui;

import com.elmedor.pigeon.module.lessonhome.download.data.AgendaListItem;

import org.jetbrains.annotations.NotNull;

public interface OutlineScheduleClickDelegate {
    void onAgendaClick(@NotNull AgendaListItem agenda);
}
