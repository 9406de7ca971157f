/*
 * Fallback FrogCallback whose dispatch accepts any context and event and does nothing, so calling
 * it has no effect.
 */
package com.elmedor.android.mediator.infra.frog;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/** 默认空实现。 */
public final class FrogCallbackDefault implements FrogCallback {
    @Override
    public void dispatch(@NotNull Context context, @NotNull String event) {
        // no-op
    }
}
