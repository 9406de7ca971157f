/*
 * Logging contract: withValue and exception return a DebugLogger so calls can chain, ending in
 * debug, info or warn, which return nothing.
 */
package com.elmedor.pigeon.debuglog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DebugLogger {

    @NotNull
    DebugLogger withValue(@NotNull String key, @Nullable Object value);

    @NotNull
    DebugLogger exception(@NotNull String message, @NotNull Throwable throwable);

    void debug(@NotNull String logMsg);

    void info(@NotNull String logMsg);

    void warn(@NotNull String logMsg);

}
