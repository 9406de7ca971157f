/*
 * Handler that is given a view through attachView; it ignores event text and reports an interval
 * of 0.
 */
package com.vallenix.tutor.live.module.backdoor;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public abstract class ViewBackdoorHandler extends BackdoorHandler {
    public abstract void attachView(@NotNull View view);

    @Override
    public void onEvent(@NotNull String text) {
    }

    @Override
    public long getIntervalMillis() {
        return 0L;
    }
}
