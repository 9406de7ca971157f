/*
 * Presenter for the teacher page that drives a TeacherView and loads teacher info.
 */
package com.elmedor.pigeon.module.teacher;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

public interface TeacherPresenter extends MvpPresenter<TeacherView> {
    void loadTeacherInfo();
}
