/*
 * Presenter contract for the grade screen: on top of the MVP attach and detach from MvpPresenter,
 * it accepts the grade the user picked.
 */
package com.elmedor.pigeon.module.userCenter.account.grade;

import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

import org.jetbrains.annotations.NotNull;

public interface GradePresenter extends MvpPresenter<GradeView> {
    void selectGrade(@NotNull Grade grade);
}
