/*
 * Presenter contract for the attended open sessions list, tied to AttendedOpenSessionListView. It
 * adds paged loading, a full reload, a retry and a gradeId/episodeId range update.
 */
package com.elmedor.pigeon.module.mycourse.opensession;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession;

import org.jetbrains.annotations.NotNull;

public interface AttendedOpenSessionPresenter extends ListPresenterView<AttendedOpenSession, AttendedOpenSessionListView> {

    void loadSessions(@NotNull String cursor, int cursor1);

    void reload();

    void retry();

    void updateRange(int gradeId, int episodeId);
}
