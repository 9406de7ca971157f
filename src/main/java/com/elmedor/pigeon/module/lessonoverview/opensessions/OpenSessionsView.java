/*
 * Declares what the open sessions presenter can ask of the screen: showing sessions; loading,
 * empty and retry states; toasts, dialogs and errors; recommendation banners; and navigation to
 * live rooms, replays, login or web pages. The nested Defaults class fills in omitted
 * showRecommendation flags from a bit mask.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.calendar.CalendarEvent;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.model.common.lesson.OpenSessionRecommendBCInfo;
import com.elmedor.pigeon.module.payment.base.model.OpenOrder;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 开放课堂列表页面视图
 */
public interface OpenSessionsView extends MvpView {
  /**
   * Update tab selected.
   *
   * @param tabId tab id
   */
  void setSelectedTab(int tabId);

  /**
   * Show open sessions.
   */
  void showSessions(@NotNull List<Object> column);

  /**
   * 显示错误数据
   */
  void showRetry();

  /**
   * 隐藏错误数据
   */
  void hideRetry();

  /**
   * 是否处于空数据
   *
   * @return 是否处于空数据
   */
  boolean isEmptyState();

  /**
   * 显示空数据
   */
  void showEmpty();

  /**
   * 隐藏空数据
   */
  void hideEmpty();

  /**
   * 显示加载中
   */
  void showLoading();

  /**
   * 隐藏加载中
   */
  void hideLoading();

  void showToast(@NotNull String toast);

  void showCalendarDialog(@NotNull CalendarEvent dialog);

  void dismissDialog();

  void notifyItemsRangeChanged(int start, int end);

  /**
   * 显示推荐信息
   *
   * @param info 推荐信息
   */
  void showRecommendation(
          @Nullable OpenSessionRecommendBCInfo info,
          boolean value,
          boolean invitedRecord
  );

  void hideRecommendation(@Nullable OpenSessionRecommendBCInfo info);

  void setRefreshEnabled(boolean enabled);

  void updateRange(int positionStart, int itemCount);

  void showApiError(@NotNull TutorApiException info, @NotNull Function1<? super Map<String, String>, Unit> callback);

  @NotNull
  IntRange getVisibleRange();

  void showTitle(@NotNull String title);

  void showNotice(@NotNull String notice);

  void showPaymentDialog(@NotNull OpenOrder dialog);

  void showBookSuccess();

  void enterLiveRoom(int lessonId, int episodeId);

  void enterRoom(int episodeId);

  void enterReplay(int lessonId, int episodeId);

  void showReplayError();

  void toLogin();

  void openWebPage(@NotNull String url);

  void openUrl(@NotNull String url);

  /**
   * Both arguments are nullable, so an error can be shown without an exception or without a retry
   * action.
   */
  void showError(@Nullable TutorApiException e, @Nullable Function0<Unit> retry);

  void showContent();

  void setBottomEntryVisible(boolean visible);

  void showBottomBcEntry(@Nullable OpenSessionRecommendBCInfo info);

  /**
   * For callers that leave out the trailing boolean flags of showRecommendation; the mask marks
   * which flags to default.
   */
  public static final class Defaults {
    // Bits set in the mask mark arguments that take their default value
    public static void showRecommendation(OpenSessionsView value, OpenSessionRecommendBCInfo info,
                                          boolean value1, boolean value2, int i,
                                          Object o) {
      // Bit 2 resets value1 and bit 4 resets value2. For example, mask 6 sets both flags to false
      // whatever was passed, and mask 2 resets only value1.
      if ((i & 2) != 0) {
        value1 = false;
      }
      if ((i & 4) != 0) {
        value2 = false;
      }
      // info is always passed through unchanged, because no mask bit covers it; the trailing
      // Object parameter is never read.
      value.showRecommendation(info, value1, value2);
    }
  }
}
