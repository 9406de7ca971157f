/*
 * Callback that receives the URL of a tapped annual-report entrance.
 */
package com.vallenix.tutor.live.module.report.anual;

import org.jetbrains.annotations.NotNull;

public interface AnnualReportEntranceListener {
    void onClickEntrance(@NotNull String url);
}
