/*
 * Contract for sending a named event string along with an Android context.
 */
package com.elmedor.android.mediator.infra.frog;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface FrogCallback {
    void dispatch(@NotNull Context context, @NotNull String event);
}
