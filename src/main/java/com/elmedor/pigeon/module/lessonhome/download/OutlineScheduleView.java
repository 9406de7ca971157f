/*
 * Declares the presenter contract for the agenda download screen: it holds a view reference,
 * starts downloads, toggles download state per remote id, reacts to an agenda picked at a list
 * position, and shows the empty state.
 */
package com.elmedor.pigeon.module.lessonhome.download;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.lessonhome.download.data.AgendaListItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OutlineScheduleView extends MvpPresenter<AgendaDownloadListView> {
    void setView(@NotNull MvpView view);

    @Nullable
    MvpView getView();

    void startDownload();

    void updateDownloadStatus(boolean enabled, long remoteId);

    void selectAgenda(int position, @NotNull AgendaListItem agenda);

    void showEmptyState();
}
