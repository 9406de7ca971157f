/*
 * Declares the view side of the agenda download screen: a paged list of schedule items, plus
 * callbacks for download progress, the episodes picked for download with their total size, and
 * whether downloading is allowed.
 */
package com.elmedor.pigeon.module.lessonhome.download;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.model.common.episode.Episode;
import com.elmedor.pigeon.module.lessonhome.download.data.OutlineScheduleItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AgendaDownloadListView extends MvpListView<OutlineScheduleItem>, MvpView {
    void showDownloadProgress(long totalBytes, long downloadedBytes, boolean paused, boolean progressChanged);

    void showEpisodes(@NotNull List<? extends Episode> episodes, long totalBytes);

    void setDownloadEnabled(boolean enabled);
}
