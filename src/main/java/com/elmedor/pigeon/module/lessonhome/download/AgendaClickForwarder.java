/*
 * Forwards a tap on one agenda row to the fragment's presenter scope, pairing the tapped agenda
 * with the list position captured when the row's holder was bound.
 */
package com.elmedor.pigeon.module.lessonhome.download;

import com.elmedor.pigeon.module.lessonhome.download.data.AgendaListItem;
import com.elmedor.pigeon.module.lessonhome.download.ui.OutlineScheduleClickDelegate;

import org.jetbrains.annotations.NotNull;

public final class AgendaClickForwarder implements OutlineScheduleClickDelegate {
    public final AgendaDownloadFragment fragment;
    public final int position;

    public AgendaClickForwarder(AgendaDownloadFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onAgendaClick(@NotNull AgendaListItem agenda) {
        // The position comes from the last bind, not from a lookup at tap time.
        fragment.getScope().selectAgenda(position, agenda);
    }
}
