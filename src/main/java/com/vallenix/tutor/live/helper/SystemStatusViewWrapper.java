package com.vallenix.tutor.live.helper;

import android.view.View;
import android.widget.TextView;

import com.vallenix.tutor.live.ViewIds;
import com.elmedor.android.common.util.TimeUtils;

/**
 * The device clock on the room's head bar (the room runs full screen, without the system status
 * bar): it shows the time while the view is attached and refreshes it every half minute.
 */
public final class SystemStatusViewWrapper implements View.OnAttachStateChangeListener, Runnable {

    public static final long REFRESH_MILLIS = 30_000L;

    public final TextView statusView;

    public SystemStatusViewWrapper(View hostView) {
        statusView = hostView.findViewById(ViewIds.live_system_time);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        run();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        statusView.removeCallbacks(this);
    }

    @Override
    public void run() {
        statusView.setText(TimeUtils.formatTime(System.currentTimeMillis()));
        statusView.removeCallbacks(this);
        statusView.postDelayed(this, REFRESH_MILLIS);
    }
}
