package com.vallenix.tutor.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.vallenix.tutor.live.ui.IReplayCallback;

/**
 * The replay's progress bar. While the user drags it the replay callback hears the dragged-to
 * fraction of the replay and the change since the last step; when the drag ends it hears the
 * fraction to seek to.
 */
public class ReplaySeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    public static final int MAX = 10000;

    private IReplayCallback replayCallback;
    private float lastPercent;

    public ReplaySeekBar(Context context) {
        this(context, null);
    }

    public ReplaySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MAX);
        setOnSeekBarChangeListener(this);
    }

    public void setReplayCallback(IReplayCallback replayCallback) {
        this.replayCallback = replayCallback;
    }

    /** The bar's position as a fraction of the replay (0..1). */
    public float getSeekPercent() {
        return getProgress() / (float) MAX;
    }

    public void setSeekPercent(float percent) {
        setProgress(Math.round(Math.max(0f, Math.min(1f, percent)) * MAX));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        lastPercent = getSeekPercent();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && replayCallback != null) {
            float percent = getSeekPercent();
            replayCallback.onDrag(percent, percent - lastPercent);
            lastPercent = percent;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (replayCallback != null) {
            replayCallback.onProgress(getSeekPercent());
        }
    }
}
