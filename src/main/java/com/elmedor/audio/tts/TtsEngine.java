/*
 * Common contract for the speech engines: setup through init, model download checked against an
 * MD5 with a Boolean callback, speed control, model-state listener registration, voice switching,
 * output format and low-memory handling.
 */
package com.elmedor.audio.tts;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface TtsEngine {
    void addModelStateListener(@NotNull ModelStateListener listener);

    /**
     * The callback takes a Boolean and returns Unit, so a Kotlin lambda can be passed directly.
     */
    void downloadModel(@NotNull String modelName, @NotNull String md5, @NotNull Function1<? super Boolean, Unit> callback);

    void init(@NotNull Context context, boolean preload);

    void setSpeed(float speed);

    float getSpeed();

    void removeModelStateListener(@NotNull ModelStateListener listener);

    /**
     * Moves to the engine's next voice; true when the move was queued.
     */
    boolean nextVoice();

    @NotNull
    String getFormat();

    void onLowMemory();
}
