/*
 * View contract for the teacher page, which receives the loaded TeacherInfo through
 * showTeacherInfo and exposes its loading-state view.
 */
package com.elmedor.pigeon.module.teacher;

import com.elmedor.pigeon.infra.mvp.view.LoadingStateView;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.teacher.model.TeacherInfo;

import org.jetbrains.annotations.NotNull;

public interface TeacherView extends MvpView {
    void showTeacherInfo(@NotNull TeacherInfo teacherInfo);

    /** The page's loading, failed and loaded states. */
    @NotNull
    LoadingStateView getStateView();
}
