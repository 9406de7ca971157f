package com.vallenix.tutor.live.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.elmedor.android.common.util.TimeUtils;

/** The time a drag on the replay's progress bar would seek to, over the replay's length. */
public final class DragProgressTip {

    public final TextView textView;

    public DragProgressTip(TextView textView) {
        this.textView = textView;
    }

    public void update(long progressInMs, long totalInMs) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(TimeUtils.formatDuration(progressInMs) + " / " + TimeUtils.formatDuration(totalInMs));
    }

    public void hide() {
        textView.setVisibility(View.GONE);
    }
}
