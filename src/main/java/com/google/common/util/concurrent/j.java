/*
 * Static forwarders to the ListeningExecutorService submit overloads for a runnable, a runnable
 * with the result its future yields, or a callable. Each returns the service's future unchanged.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class j {
    public static Future a(ListeningExecutorService service, Runnable runnable) {
        return service.submit_3(runnable);
    }

    public static Future b(ListeningExecutorService service, Runnable runnable, @ParametricNullness Object result) {
        return service.submit_4(runnable, result);
    }

    public static Future c(ListeningExecutorService service, Callable callable) {
        return service.submit_2(callable);
    }
}
