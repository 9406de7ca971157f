package com.vallenix.tutor.live.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.vallenix.tutor.live.ViewIds;
import com.elmedor.android.common.util.TimeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The replay's control bar: play button (selected while paused), progress bar with the played and
 * total times, the page up/down buttons that hand over to the page markers, and the drag tip.
 */
public final class PageUpPanelHolder {

    public final View root;
    public final ReplaySeekBar bottomBar;
    public final View playButton;
    public final View pageUpButton;
    public final View pageDownButton;
    public final TextView startTimeView;
    public final TextView totalTimeView;
    public final Lazy<DragProgressTip> progressTip;
    public PageUpListener pageUpListener;

    public PageUpPanelHolder(View root) {
        this.root = root;
        bottomBar = root.findViewById(ViewIds.live_progress_bar);
        playButton = root.findViewById(ViewIds.live_play);
        pageUpButton = root.findViewById(ViewIds.live_replay_page_up);
        pageDownButton = root.findViewById(ViewIds.live_replay_page_down);
        startTimeView = root.findViewById(ViewIds.live_start_time);
        totalTimeView = root.findViewById(ViewIds.live_total_time);
        progressTip = LazyKt.lazy(() -> new DragProgressTip(root.getRootView().findViewById(ViewIds.live_target_time)));
        pageUpButton.setOnClickListener(v -> {
            if (pageUpListener != null) {
                pageUpListener.onClickPageUpBtn(!isPaused());
            }
        });
        pageDownButton.setOnClickListener(v -> {
            if (pageUpListener != null) {
                pageUpListener.onClickPageDownBtn(!isPaused());
            }
        });
    }

    /** The play button shows "play" (selected) while the replay is paused. */
    public boolean isPaused() {
        return playButton.isSelected();
    }

    public void setProgress(long progressInMs, long totalInMs) {
        bottomBar.setSeekPercent(totalInMs <= 0 ? 0f : progressInMs / (float) totalInMs);
        startTimeView.setText(TimeUtils.formatDuration(progressInMs));
        totalTimeView.setText(TimeUtils.formatDuration(totalInMs));
        if (progressTip.isInitialized()) {
            progressTip.getValue().hide();
        }
    }
}
