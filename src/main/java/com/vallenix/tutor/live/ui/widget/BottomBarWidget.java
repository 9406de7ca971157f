package com.vallenix.tutor.live.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.vallenix.tutor.live.ViewIds;
import com.elmedor.android.common.util.TimeUtils;

/**
 * The class clock on the live room's bottom bar: how long the class has run of its length. Posted
 * on its view it ticks each second until the class length is reached; show() sets it once.
 */
public final class BottomBarWidget implements Runnable {

    public final View view;
    public long totalTime;
    public long elapsedTime;

    public BottomBarWidget(View view) {
        this.view = view;
    }

    /** Shows the given times without ticking (e.g. when the class is over). */
    public void show(long elapsed, long duration) {
        view.removeCallbacks(this);
        totalTime = Math.max(0L, duration);
        elapsedTime = Math.max(0L, elapsed);
        render();
    }

    @Override
    public void run() {
        render();
        if (elapsedTime < totalTime) {
            elapsedTime = Math.min(totalTime, elapsedTime + 1000L);
            view.postDelayed(this, 1000L);
        }
    }

    private void render() {
        TextView clock = view.findViewById(ViewIds.live_count_time);
        if (clock != null) {
            clock.setText(TimeUtils.formatDuration(elapsedTime) + " / " + TimeUtils.formatDuration(totalTime));
        }
    }
}
