package com.vallenix.tutor.live.module.eventbus;

import org.jetbrains.annotations.NotNull;

/**
 * The only state is INSTANCE, created once when the class loads.
 */
public final class EventBusSingletonC {
    @NotNull
    public static final EventBusSingletonC INSTANCE = new EventBusSingletonC();
}
