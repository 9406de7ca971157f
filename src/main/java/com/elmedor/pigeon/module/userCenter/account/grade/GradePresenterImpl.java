package com.elmedor.pigeon.module.userCenter.account.grade;

import com.elmedor.pigeon.helper.AppConfigHelper;
import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.base.user.helper.UserManager;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.e;
import kotlinx.coroutines.u1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for the grade picker. The view is set through setView and may be null at any call, so
 * every use checks it first.
 */
public final class GradePresenterImpl implements GradePresenter {

    public u1 job;
    @Nullable
    public GradeView view;

    @Override
    @NotNull
    public u1 getJob() {
        u1 u1Var = this.job;
        if (u1Var != null) {
            return u1Var;
        }
        return null;
    }

    @Override
    public void onStart(MvpView view2) {
        MvpPresenter.helper.attach(this, (GradeView) view2);
        MvpView mvpView = this.view;
        if (mvpView != null) {
            mvpView.onAttached();
        }
        // The grade list is read from AppConfigHelper on every start, so a re-attached view is
        // filled again.
        GradeView gradeView = this.view;
        if (gradeView != null) {
            gradeView.showGrades(AppConfigHelper.getGrades());
        }
    }

    @Override
    public void onStop(MvpView view2) {
        MvpPresenter.helper.detach(this, (GradeView) view2);
    }

    @Override
    public MvpView getView() {
        return this.view;
    }

    @Override
    public void setView(MvpView view2) {
        this.view = (GradeView) view2;
    }

    @Override
    public void setJob(@NotNull u1 u1Var) {
        this.job = u1Var;
    }

    @Override
    public void selectGrade(@NotNull Grade grade) {
        // Grades are compared by id only. Picking the user's current grade just tells the view. A
        // different id, or no current grade, starts UpdateGradeBlock with this presenter.
        Grade currentGrade = UserManager.INSTANCE.getGrade();
        if (currentGrade != null && currentGrade.getId() == grade.getId()) {
            GradeView gradeView = this.view;
            if (gradeView != null) {
                gradeView.showAlreadySelected();
            }
        } else {
            e.c(this, null, null, new UpdateGradeBlock(grade, this, null), 3, null);
        }
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return MvpPresenter.helper.coroutineContextOf(this);
    }
}
