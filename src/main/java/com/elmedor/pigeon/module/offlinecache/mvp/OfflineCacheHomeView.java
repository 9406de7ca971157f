/*
 * View contract for the offline cache home page. It covers loading and dialog states, empty and
 * unavailable states, grade and subject filters, upgrade failure, and reload and retry hooks. It
 * does not extend OfflineCacheView, so the base presenter and load task here cannot drive it.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import com.elmedor.pigeon.infra.filter.model.MultiLevelFilter;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

public interface OfflineCacheHomeView extends MvpView {

    void onReload();

    void showLoading();

    void dismissLoadingDialog();

    void showEmptyState();

    void showFilter(MultiLevelFilter gradeFilter);

    void showGradeFilter(OfflineCacheGrouper.GroupingResult gradeList);

    void showSubjectFilter(OfflineCacheGrouper.GroupingResult subjectList);

    void showUpgradeFailed();

    void reloadDelayed();

    void retry();

    void showLoadingDialog();

    void hideLoading();

    void showUnavailable();
}
