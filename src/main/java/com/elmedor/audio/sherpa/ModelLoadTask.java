package com.elmedor.audio.sherpa;

import kotlin.jvm.functions.Function1;

/**
 * Hands the model name, path and result callback to initTts, wrapped in a GenerateAudioTask.
 */
public final class ModelLoadTask implements Runnable {

    public final String modelName;

    public final String modelPath;

    public final Function1 onResult;

    public ModelLoadTask(String str, String str2, Function1 function1) {
        this.modelName = str;
        this.modelPath = str2;
        this.onResult = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SherpaTtsEngine.INSTANCE.initTts(new SherpaTtsEngine.GenerateAudioTask(this.modelName, this.modelPath, this.onResult));
    }
}
