/*
 * Wraps the Class object of a BackdoorHandler subtype and keeps that handler type as a generic
 * parameter.
 */
package com.vallenix.tutor.live.module.backdoor;

import org.jetbrains.annotations.NotNull;

public final class HandlerClassHolder<Handler extends BackdoorHandler> {
    @NotNull
    public final Class<? extends Handler> handlerClass;

    public HandlerClassHolder(@NotNull Class<? extends Handler> cls) {
        this.handlerClass = cls;
    }
}
