// Stand-in for sherpa-onnx's OfflineTts (com.k2fsa.sherpa.onnx, native engine, not served by Maven Central).
// It checks that the model and tokens files of the config exist, and "speaks" a plain tone whose length follows
// the text (about 60 ms a character at 1x speed), so the app's files, players and timings work as with the engine.
package com.k2fsa.sherpa.onnx;

import android.content.res.AssetManager;

import java.io.File;

public class OfflineTts {
    private static final int SAMPLE_RATE = 22050;
    private final OfflineTtsConfig config;
    private boolean released;

    public OfflineTts(AssetManager assetManager, OfflineTtsConfig config) {
        OfflineTtsVitsModelConfig vits = config.getModel().getVits();
        if (!new File(vits.getModel()).isFile() || !new File(vits.getTokens()).isFile()) {
            throw new IllegalArgumentException("model files not found: " + vits);
        }
        this.config = config;
    }

    public OfflineTtsConfig getConfig() { return config; }

    public int sampleRate() { return SAMPLE_RATE; }

    public GeneratedAudio generate(String text, int sid, float speed) {
        if (released) throw new IllegalStateException("released");
        int n = (int) (text.trim().length() * 0.06f * SAMPLE_RATE / Math.max(0.1f, speed));
        float[] samples = new float[n];
        for (int i = 0; i < n; i++) {
            samples[i] = 0.3f * (float) Math.sin(2 * Math.PI * (180 + 20 * sid) * i / SAMPLE_RATE);
        }
        return new GeneratedAudio(samples, SAMPLE_RATE);
    }

    public void release() {
        released = true;
    }
}
