/*
 * Uncaught-exception handler that logs a warning with the thread name and the exception message.
 * It neither rethrows the throwable nor passes it on.
 */
package com.vallenix.tutor.live.module.logger;

import com.vallenix.tutor.live.frog.FrogLogger;
import com.elmedor.pigeon.debuglog.DebugLogger;

public final class LoggerExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final LoggerExceptionHandler INSTANCE = new LoggerExceptionHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        DebugLogger logger = FrogLogger.Companion.getInstance();
        String tag = thread.getName();
        // A null message is appended as the text null, giving for example "worker null".
        String errMessage = new StringBuilder().append(tag).append(" ").append(throwable.getMessage()).toString();
        ((FrogLogger) logger).logger.withValue("errMsg", errMessage).warn("/LoggerHandler/Exception");
    }

}
