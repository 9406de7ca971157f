/*
 * Sets out the actions the agenda list sends to its presenter: homework entry taps, empty state
 * action, course schedule taps, pull to refresh, the homework entry being shown, and resume.
 * Agenda item clicks come in through AgendaItemClickListener.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.lesson.base.ui.AgendaItemClickListener;

public interface MyStudyAgendasPresenter
        extends MvpPresenter<MyStudyAgendasView>, AgendaItemClickListener {

    void onHomeworkEntryClicked(int lessonId);

    void onEmptyStateAction();

    void onCourseScheduleClicked(int lessonId);

    // 刷新
    void refreshAgendas();

    // 作业入口展示
    void onHomeworkEntryShown();

    void onResume();

}
