/*
 * Static forwarders to the ListeningScheduledExecutorService scheduling overloads; each returns
 * the service's ScheduledFuture unchanged.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class k {
    public static ScheduledFuture a(ListeningScheduledExecutorService service, Runnable runnable, long delay, TimeUnit unit) {
        return service.schedule_3(runnable, delay, unit);
    }

    public static ScheduledFuture b(ListeningScheduledExecutorService service, Callable callable, long delay, TimeUnit unit) {
        return service.schedule_2(callable, delay, unit);
    }

    /**
     * Fixed rate: runs start period apart, counted from each start time, with the first run after
     * initialDelay. All times are in the given unit.
     */
    public static ScheduledFuture c(ListeningScheduledExecutorService service, Runnable runnable, long initialDelay, long period,
            TimeUnit unit) {
        return service.scheduleAtFixedRate_2(runnable, initialDelay, period, unit);
    }

    /**
     * Fixed delay: delay counts from the end of one run to the start of the next, so a slow run
     * pushes back every later run.
     */
    public static ScheduledFuture d(ListeningScheduledExecutorService service, Runnable runnable, long initialDelay, long delay,
            TimeUnit unit) {
        return service.scheduleWithFixedDelay_2(runnable, initialDelay, delay, unit);
    }
}
