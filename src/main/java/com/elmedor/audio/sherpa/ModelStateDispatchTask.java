/*
 * Carries one model state update to the engine: run stores the state in
 * SherpaTtsEngine.modelState, then calls each listener with the state and the progress values the
 * task was built with.
 */
package com.elmedor.audio.sherpa;

import com.elmedor.audio.tts.ModelState;
import com.elmedor.audio.tts.ModelStateListener;

import java.util.ArrayList;

/**
 * Records the model state on the engine and tells every registered listener, on the engine's thread.
 */
public final class ModelStateDispatchTask implements Runnable {
    public final ModelState state;
    public final float progress;
    public final float maxProgress;

    public ModelStateDispatchTask(ModelState state, float progress, float maxProgress) {
        this.state = state;
        this.progress = progress;
        this.maxProgress = maxProgress;
    }

    @Override
    public final void run() {
        SherpaTtsEngine.modelState = state;
        // The loop walks a copy of the listener list, so a listener that adds or removes listeners
        // in its callback does not disturb it.
        for (ModelStateListener listener : new ArrayList<>(SherpaTtsEngine.INSTANCE.getListeners())) {
            listener.onModelState(state, progress, maxProgress);
        }
    }
}
