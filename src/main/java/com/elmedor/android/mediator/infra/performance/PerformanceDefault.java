/*
 * Fallback PerformanceTracker in which every method, from begin through stop, does nothing, so
 * calls may come in any order and leave no trace.
 */
package com.elmedor.android.mediator.infra.performance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 默认空实现。 */
public final class PerformanceDefault implements PerformanceTracker {
    @Override
    public void begin() {
        // no-op
    }

    @Override
    public void recordDuration(long durationMillis) {
        // no-op
    }

    @Override
    public void pause() {
        // no-op
    }

    @Override
    public void tag(@NotNull String tag) {
        // no-op
    }

    /**
     * reset, includeNetState and pages are all ignored, and pages may be null.
     */
    @Override
    public void flush(boolean reset, boolean includeNetState, @Nullable String[] pages) {
        // no-op
    }

    @Override
    public void setEnabled(boolean enabled) {
        // no-op
    }

    @Override
    public void stop() {
        // no-op
    }
}
