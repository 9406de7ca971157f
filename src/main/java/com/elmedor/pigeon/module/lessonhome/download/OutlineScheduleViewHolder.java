/*
 * Binds one schedule item to a row view that is always an OutlineAgendasDownloadView. The row also
 * gets a click forwarder tied to its current position, so agenda taps reach the fragment's
 * presenter.
 */
package com.elmedor.pigeon.module.lessonhome.download;

import android.view.View;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.lessonhome.download.data.OutlineScheduleItem;
import com.elmedor.pigeon.module.lessonhome.download.ui.OutlineAgendasDownloadView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OutlineScheduleViewHolder extends ListViewHolder<OutlineScheduleItem> {
    public final View view;
    public final AgendaDownloadFragment fragment;

    public OutlineScheduleViewHolder(View view, AgendaDownloadFragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * A new forwarder is made on each bind because the position it carries must match the row the
     * holder now shows.
     */
    @Override
    public void bind(OutlineScheduleItem item, int position) {
        View v = view;
        ((OutlineAgendasDownloadView) v).setDelegate(new AgendaClickForwarder(fragment, position));
        ((OutlineAgendasDownloadView) v).setOutlineScheduleItem(item);
    }

    /**
     * Payloads are ignored: a partial update rebuilds the row exactly as a full bind does.
     */
    @Override
    public void bindWithPayloads(OutlineScheduleItem item, int position, @NotNull List<?> payloads) {
        View v = view;
        ((OutlineAgendasDownloadView) v).setDelegate(new AgendaClickForwarder(fragment, position));
        ((OutlineAgendasDownloadView) v).setOutlineScheduleItem(item);
    }
}
