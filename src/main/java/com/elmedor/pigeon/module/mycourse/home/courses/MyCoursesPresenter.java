/*
 * Presenter contract for the courses list, covering course card taps through
 * CourseItemClickListener, pull-to-refresh reloads and two entry taps.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

public interface MyCoursesPresenter
        extends MvpPresenter<MyCoursesView>, CourseItemClickListener {

    void reloadCourses();

    void onFinishedEntranceClick();

    void onAttendedOpenSessionClick();
}
