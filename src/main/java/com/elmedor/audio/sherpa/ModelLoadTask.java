/*
 * Deferred request to initialise the Sherpa TTS engine for one model by passing name, path and
 * callback on to initTts.
 */
package com.elmedor.audio.sherpa;

import kotlin.jvm.functions.Function1;

public final class ModelLoadTask implements Runnable {

    public final String modelName;

    public final String modelPath;

    public final Function1 onResult;

    public ModelLoadTask(String modelName, String modelPath, Function1 onResult) {
        this.modelName = modelName;
        this.modelPath = modelPath;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        // Each run builds a new GenerateAudioTask from the same three values and hands it to
        // initTts.
        SherpaTtsEngine.INSTANCE.initTts(new SherpaTtsEngine.GenerateAudioTask(this.modelName, this.modelPath, this.onResult));
    }
}
