/*
 * Lists what the agenda list's driver exposes: loading, refresh and error states, retry, and
 * agenda item clicks, on top of the MVP presenter contract for an AgendaListView and the agenda
 * action callbacks.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem;
import com.elmedor.pigeon.module.lessonhome.agenda.AgendaActionListener;

import org.jetbrains.annotations.NotNull;

public interface AgendasView extends MvpPresenter<AgendaListView>, AgendaActionListener {

    void showLoading();

    void refresh();

    void setRefreshing(boolean refreshing);

    void onAgendaItemClick(@NotNull BaseAgendaItem item);

    void showError();

    void onRetry();
}
