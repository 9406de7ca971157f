/*
 * Drives the grade screen. On attach it hands the view the grade list from the app config. On
 * selection it either tells the view the grade is already chosen or launches an UpdateGradeBlock
 * coroutine. The view reference is held only between attach and detach, so each call to it checks
 * for null. Coroutines run in the context PresenterHelper builds for this presenter.
 */
package com.elmedor.pigeon.module.userCenter.account.grade;

import com.elmedor.pigeon.helper.AppConfigHelper;
import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.base.user.helper.UserManager;

import kotlin.coroutines.CoroutineContext;

import com.elmedor.pigeon.infra.mvp.presenter.PresenterHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GradePresenterImpl implements GradePresenter {

    public Job job;
    @Nullable
    public GradeView view;

    @Override
    @NotNull
    public Job getJob() {
        return this.job;
    }

    @Override
    public void attach(@NotNull GradeView view) {
        PresenterHelper.attach(this, view);
        // The view must be stored before showing grades, because the grades are shown through the
        // field read on the next line.
        setView(view);
        GradeView gradeView = this.view;
        if (gradeView != null) {
            gradeView.showGrades(AppConfigHelper.getGrades());
        }
    }

    @Override
    public void detach(@NotNull GradeView view) {
        PresenterHelper.detach(this, view);
        setView(null);
    }

    public MvpView getView() {
        return this.view;
    }

    public void setView(MvpView view) {
        // Callers pass a GradeView on attach and null on detach; any other MvpView type would
        // throw ClassCastException here.
        this.view = (GradeView) view;
    }

    @Override
    public void setJob(@NotNull Job job) {
        this.job = job;
    }

    @Override
    public void selectGrade(@NotNull Grade grade) {
        Grade currentGrade = UserManager.INSTANCE.getGrade();
        // Grades are compared by id, not by object identity. A fresh Grade with id 3 against a
        // current grade with id 3 is reported as already selected and nothing is launched. With no
        // current grade, every choice launches an update.
        if (currentGrade != null && currentGrade.getId() == grade.getId()) {
            GradeView gradeView = this.view;
            if (gradeView != null) {
                gradeView.showAlreadySelected();
            }
        } else {
            // UpdateGradeBlock receives the chosen grade and this presenter, and default start
            // schedules it at once in this presenter's coroutine scope.
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateGradeBlock(grade, this));
        }
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return PresenterHelper.coroutineContext(this);
    }
}
