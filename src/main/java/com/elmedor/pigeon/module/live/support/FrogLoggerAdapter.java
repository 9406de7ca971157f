package com.elmedor.pigeon.module.live.support;

import com.vallenix.tutor.live.frog.LiveFrogLogger;
import com.elmedor.pigeon.infra.frog.FrogLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Frog 日志记录器适配器
 */
public class FrogLoggerAdapter implements LiveFrogLogger {

    /**
     * Every call is forwarded unchanged to this logger, and the adapter returns itself so calls
     * can be chained.
     */
    @NotNull
    public final FrogLogger frogLogger;

    public FrogLoggerAdapter(@NotNull FrogLogger frogLogger) {
        this.frogLogger = frogLogger;
    }

    @NotNull
    @Override
    public LiveFrogLogger s(@NotNull String... strings) {
        frogLogger.s(strings);
        return this;
    }

    @NotNull
    @Override
    public LiveFrogLogger x(@NotNull String... strings) {
        frogLogger.x(strings);
        return this;
    }

    @NotNull
    @Override
    public LiveFrogLogger c(@NotNull String s, @Nullable Object o) {
        frogLogger.c(s, o);
        return this;
    }

    /**
     * Not marked NotNull, but it still always returns this adapter.
     */
    @Override
    public LiveFrogLogger log(@NotNull String s) {
        frogLogger.log(s);
        return this;
    }
}
