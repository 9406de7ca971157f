/*
 * Declares the business actions of the open sessions screen, which the view and its listeners
 * call. They cover lifecycle hooks, loading and refresh, tab and scroll events, clicks on sessions
 * and recommendation entries, and login or payment results.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.model.common.lesson.OpenSessionRecommendBCInfo;
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionsUiListener;

import org.jetbrains.annotations.NotNull;

/**
 * 开放课堂列表页面业务
 */
public interface OpenSessionsPresenter extends MvpPresenter<OpenSessionsView>, OpenSessionsUiListener {
  /**
   * Called by the card's action button listener before it logs the click.
   */
  void onOpenSessionClicked(@NotNull OpenSessionItem item);

  void onPageShown();

  void onResume();

  void loadData();

  void refresh();

  /**
   * 列表滚动时处理
   */
  void onListScrolled();

  void onRecommendationLoaded(@NotNull OpenSessionRecommendBCInfo param1);

  void onTabSelected(int param1);

  void onRetryClick();

  /**
   * Also called when an open session card's close button is clicked.
   */
  void onBackPressed();

  void onPageResume();

  void onUserLoggedIn();

  void onPaySuccess();

  void refreshSessions();

  void handleSelectedId(int episodeId);

  void exitClassroom();

  void refreshUpgradeItem();

  void onExitRecommendButtonClick(@NotNull OpenSessionRecommendBCInfo info);

  void jumpToRecommendClass(@NotNull OpenSessionRecommendBCInfo info);

  void onBottomBcEntryClick(@NotNull OpenSessionRecommendBCInfo info);
}
