/*
 * Receives a ModelState along with current and maximum progress as floats.
 */
package com.elmedor.audio.tts;

import org.jetbrains.annotations.NotNull;

public interface ModelStateListener {
    void onModelState(@NotNull ModelState state, float progress, float maxProgress);
}
