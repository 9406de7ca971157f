/*
 * Sets out what the agenda presenter can show on its view: range, title, the agenda lists with a
 * book entry, progress, counts, and the load error, empty and error message states. Nullable
 * parameters mark values that may be absent.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem;
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookEntryInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MyStudyAgendasView extends MvpView {

    void showRange(int start, int end);

    void showTitle(@Nullable String title);

    /**
     * Any of the entry info, the upcoming list and the unfinished list may be null. finishSize is
     * a plain count passed alongside them.
     */
    void showAgendas(@Nullable PtmBookEntryInfo ptmBookEntryInfo,
                     @Nullable List<? extends BaseAgendaItem> upcomingItems,
                     @Nullable List<? extends BaseAgendaItem> unFinishItems, int finishSize);

    void showProgress(int progress);

    void showBookEntry(@NotNull PtmBookEntryInfo ptmBookEntryInfo);

    void showCount(int count);

    void showLoadError(boolean isRetryable, @NotNull TutorApiException exception);

    void showEmptyState();

    void showTitleCount(int count);

    void showErrorMessage(@Nullable String description);
}
