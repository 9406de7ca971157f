/*
 * The view side of the my-study screen's MVP pair, through which the presenter pushes banners, a
 * benchmark entry, an error message and the tab list. Banners and the benchmark entry may be null;
 * the error text and the tab list may not.
 */
package com.elmedor.pigeon.module.mycourse.home;

import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.model.common.app.BannerEntrance;
import com.elmedor.pigeon.module.mycourse.home.model.BenchmarkEntryInfo;
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyTab;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MyStudyView extends MvpView {

    void showBanners(@Nullable List<BannerEntrance> list);
    void showBenchmarkEntry(@Nullable BenchmarkEntryInfo benchmarkEntryInfo);
    void showErrorMessage(@NotNull String errorMessage);
    void showTabs(@NotNull ArrayList<MyStudyTab> arrayList);
}
