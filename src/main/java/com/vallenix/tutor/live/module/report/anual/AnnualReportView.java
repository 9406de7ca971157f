/*
 * View side of the annual report: show the report at a URL, or open a URL.
 */
package com.vallenix.tutor.live.module.report.anual;

import com.vallenix.tutor.live.common.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface AnnualReportView extends MvpView {
    void showAnnualReport(@NotNull String url);

    void openUrl(@NotNull String url);
}
