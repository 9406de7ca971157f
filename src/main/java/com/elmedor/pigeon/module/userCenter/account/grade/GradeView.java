/*
 * Callbacks the grade presenter uses to update the screen: the selectable grades, an
 * already-selected notice, error messages and hiding the loading state.
 */
package com.elmedor.pigeon.module.userCenter.account.grade;

import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.infra.mvp.view.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GradeView extends MvpView {
    void hideLoading();

    void showAlreadySelected();

    void showError(@NotNull String message);

    void showGrades(@NotNull List<? extends Grade> list);
}
