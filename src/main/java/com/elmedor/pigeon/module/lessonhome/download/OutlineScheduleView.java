package com.elmedor.pigeon.module.lessonhome.download;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.module.lessonhome.download.data.AgendaListItem;
import com.elmedor.pigeon.module.lessonhome.download.data.OutlineScheduleItem;

import org.jetbrains.annotations.NotNull;

public interface OutlineScheduleView extends ListPresenterView<OutlineScheduleItem, AgendaDownloadListView> {
    void showLoading();

    /**
     * remoteId identifies the item whose download availability changed to enabled.
     */
    void updateDownloadStatus(boolean enabled, long remoteId);

    /**
     * position is the schedule row index captured when that row was last bound.
     */
    void onAgendaSelected(int position, @NotNull AgendaListItem agenda);

    void showEmptyState();
}
