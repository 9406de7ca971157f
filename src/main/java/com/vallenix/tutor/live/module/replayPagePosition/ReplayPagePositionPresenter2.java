/*
 * Handles page turns during replay. The constructor registers the given widget as the page-up
 * listener on the panel holder, without keeping the holder. It then serves the page-position view
 * calls: showing the floating panel, first- and last-page toasts, and forwarding seek times to the
 * replay callback.
 */
package com.vallenix.tutor.live.module.replayPagePosition;

import com.vallenix.tutor.live.StringResourceIds;
import com.vallenix.tutor.live.ui.FloatingViewHost;
import com.vallenix.tutor.live.ui.IReplayCallback;
import com.vallenix.tutor.live.ui.widget.PageUpPanelHolder;
import com.elmedor.android.common.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

/**
 * presenter
 */
public final class ReplayPagePositionPresenter2 implements ReplayPagePositionView {

    /** panel 交互 */
    @NotNull
    public final FloatingViewHost pageController;
    /** 回放回调 */
    @NotNull
    public final IReplayCallback replayCallback;


    public ReplayPagePositionPresenter2(@NotNull PageUpPanelHolder floatingViewHandler,
                                        @NotNull IReplayCallback replayCallback,
                                        @NotNull FloatingViewHost pageController,
                                        @NotNull ReplayPositionWidget view) {
        this.replayCallback = replayCallback;
        this.pageController = pageController;

        // The widget, not this presenter, becomes the holder's page-up listener; the presenter
        // only receives view calls through ReplayPagePositionView.
        floatingViewHandler.pageUpListener = view;
    }

    /** show 下一页 */
    @Override
    public void nextPage() {
        // Moving to the next page shows the floating view, with no page counter kept here.
        pageController.showFloatingView();
    }

    /** show第一页 toast */
    @Override
    public void showFirstPageToast() {
        // Shown when the user tries to go back past the first page.
        ToastUtils.showToast(StringResourceIds.live_already_first_page);
    }

    /**
     * seek
     * @param time 时间
     */
    @Override
    public void seekTo(long time) {
        // The time is forwarded unchanged to the replay callback, which performs the actual seek.
        replayCallback.onTimeChanged(time);
    }

    /** show last page */
    @Override
    public void showLastPageToast() {
        ToastUtils.showToast(StringResourceIds.live_already_last_page);
    }
}
