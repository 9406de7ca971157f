/*
 * Base for handlers that report an interval in milliseconds and react to an event text. The
 * nullable job and listener fields are public and are filled in from outside. onRoomAttached does
 * nothing unless overridden.
 */
package com.vallenix.tutor.live.module.backdoor;

import com.vallenix.tutor.live.engine.LiveEngineController;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BackdoorHandler {
    @Nullable
    public Job job;
    @Nullable
    public BackdoorCallback listener;

    public abstract long getIntervalMillis();

    public abstract void onEvent(@NotNull String text);

    public void onRoomAttached(@NotNull LiveEngineController liveEngineController) {
    }
}
