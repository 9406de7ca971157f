/*
 * Adapts the app's FrogTracker to the live module's LiveFrogLogger interface, so live code can log
 * through the app's tracker. logEvent, logClick and log all forward the path unchanged to the same
 * tracker log call, so events and clicks are not told apart here. extra stores a key and value on
 * the tracker and returns this adapter, so calls can be chained, as in extra(key,
 * value).log(path).
 */
package com.elmedor.pigeon.module.live.support;

import com.vallenix.tutor.live.frog.LiveFrogLogger;
import com.elmedor.pigeon.infra.frog.FrogTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Frog 日志记录器适配器
 */
public class FrogLoggerAdapter implements LiveFrogLogger {

    @NotNull
    public final FrogTracker frogLogger;

    public FrogLoggerAdapter(@NotNull FrogTracker frogLogger) {
        this.frogLogger = frogLogger;
    }

    @Override
    public void logEvent(@NotNull String path) {
        frogLogger.log(path);
    }

    @Override
    public void logClick(@NotNull String path) {
        frogLogger.log(path);
    }

    @NotNull
    @Override
    public LiveFrogLogger extra(@NotNull String s, @Nullable Object o) {
        frogLogger.extra(s, o);
        return this;
    }

    @Override
    public void log(@NotNull String s) {
        frogLogger.log(s);
    }
}
