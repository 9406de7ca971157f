/*
 * Static logging front end: every call first checks the shared logWriter's enabled flag, so
 * switching it off silences them all, and each tag gets its prefix from buildTag. log, debug and d
 * all end in a single Log.d call, while i and e write at their own levels.
 */
package sdk.logging;

import android.util.Log;

import sdk.log.LogWriter;

/**
 * The SDK's logger: static calls write through logWriter; the SDK's action types extend it.
 */
public abstract class Logger {
    public static final LogWriter logWriter = new LogWriter();

    public Logger() {
    }

    /** The int argument is ignored. */
    public Logger(int i) {
        this();
    }

    public static void log(String tag, String message, Throwable throwable) {
        // String.valueOf turns a null message into the text "null" instead of handing null to Log.
        if (logWriter.enabled) Log.d(logWriter.buildTag(tag), String.valueOf(message), throwable);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        log(tag, message, throwable);
    }

    public static void d(String tag, String message) {
        log(tag, message, null);
    }

    public static void i(String tag, String message) {
        if (logWriter.enabled) Log.i(logWriter.buildTag(tag), String.valueOf(message));
    }

    public static void e(String tag, String message) {
        if (logWriter.enabled) Log.e(logWriter.buildTag(tag), String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        if (logWriter.enabled) Log.e(logWriter.buildTag("Error"), String.valueOf(throwable), throwable);
    }
}
