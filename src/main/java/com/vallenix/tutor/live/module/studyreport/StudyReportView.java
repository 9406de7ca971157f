/*
 * Declares what a study report presenter can ask of its view: show result info and the report,
 * load a report URL, switch between loading, empty and error states, and release.
 */
package com.vallenix.tutor.live.module.studyreport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.vallenix.tutor.live.common.mvp.MvpView;

public interface StudyReportView extends MvpView {
    void release();

    void showResultInfo(@Nullable String text, @Nullable String webUrl, @Nullable String studyReportUrl);

    /**
     * onComplete may be null when no follow-up is needed.
     */
    void showReportView(@Nullable Function0<Unit> onComplete);

    void loadReportUrl(@NotNull String url);

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void showError();
}
