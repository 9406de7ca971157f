/*
 * Navigation actions handed back by LiveService.createLiveFragment: starting live from an Intent,
 * showing a questionnaire or report, and opening a replay result by session and episode id.
 */
package com.elmedor.android.mediator.live;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveNavigator {
    // region 跳转直播
    abstract public void startLive(@Nullable Intent forLiveDetail, boolean condition);

    // endregion 跳转直播

    // region 展示弹框
    abstract public void showQuestionnaire(@NotNull PtmQuestionnaire data, @NotNull String containerView);
    // endregion

    // region 展示公开课学习报告
    abstract public void showReport(int gradeValue, @NotNull String reportUrl);
    // endregion

    // region 跳转回放课结果页
    abstract public void openReplay(int sessionId, int episodeId);
    // endregion

    final class LiveNavigatorDefaults {
        public static void startLiveDefault(LiveNavigator thiz, Intent forLiveDetail, boolean condition,
                                            int defaultFlag, Object unusedSaved) {
            // Bit 2 of defaultFlag omits condition, sending false; forLiveDetail passes through
            // unchanged, including null.
            thiz.startLive(forLiveDetail, (defaultFlag & 2) != 0 ? false : condition);
        }
    }
}
