/*
 * Contract for performance tracking: enabling it, tagging, pausing, recording durations in
 * milliseconds, flushing, beginning and stopping.
 */
package com.elmedor.android.mediator.infra.performance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 性能打点接口。 */
public interface PerformanceTracker {

    void setEnabled(boolean enabled);

    void tag(@NotNull String message);

    void pause();

    void recordDuration(long durationMillis);

    void flush(boolean reset, boolean includeNetworkState, @Nullable String[] pages);

    void begin();

    void stop();
}
