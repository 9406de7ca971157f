/*
 * Provides one shared instance to serve as a thread's uncaught-exception handler; its handler
 * method ignores both the thread and the throwable.
 */
package com.elmedor.common.log.storage;

public final class UncaughtLogHandler implements Thread.UncaughtExceptionHandler {
    public static final UncaughtLogHandler INSTANCE = new UncaughtLogHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Uncaught exceptions are swallowed.
    }
}
