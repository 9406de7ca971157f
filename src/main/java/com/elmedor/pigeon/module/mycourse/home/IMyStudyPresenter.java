/*
 * The presenter contract for the my-study screen, bound to a MyStudyView; it covers refreshing,
 * loading and reloading data, handling a benchmark entry and reacting to a completed payment.
 */
package com.elmedor.pigeon.module.mycourse.home;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.mycourse.home.model.BenchmarkEntryInfo;

import org.jetbrains.annotations.NotNull;

public interface IMyStudyPresenter extends MvpPresenter<MyStudyView> {

    void handleBenchmarkEntry(@NotNull BenchmarkEntryInfo benchmarkEntryInfo);
    void refresh();
    void loadData(boolean z);
    void reload();
    void onPaymentSuccess();
}
