/*
 * Switches the Sherpa engine to its next voice by advancing the shared configIndex and picking
 * that config from the list. When an engine instance is still held, it is rebuilt with the new
 * config and the old one released; otherwise only the index moves. Debug builds show a toast
 * naming the chosen model.
 */
package com.elmedor.audio.sherpa;

import com.k2fsa.sherpa.onnx.OfflineTts;
import com.k2fsa.sherpa.onnx.OfflineTtsConfig;
import com.elmedor.android.common.configuration.Config;
import com.elmedor.android.common.util.ToastUtils;

import java.lang.ref.SoftReference;

import kotlin.collections.CollectionsKt;

public final class VoiceRotateTask implements Runnable {
    public static final VoiceRotateTask instance = new VoiceRotateTask();

    @Override
    public final void run() {
        OfflineTts offlineTts;
        SherpaTtsEngine sherpaTtsEngine = SherpaTtsEngine.INSTANCE;
        SherpaTtsEngine.configIndex++;
        // The modulo wraps the index: with 3 configs, an index going from 2 to 3 gives 3 % 3 = 0,
        // the first config. An empty list makes the modulo divide by zero and throw.
        OfflineTtsConfig nextConfig = CollectionsKt.getOrNull(sherpaTtsEngine.getConfigs(), SherpaTtsEngine.configIndex % sherpaTtsEngine.getConfigs().size());
        if (nextConfig != null) {
            SoftReference<OfflineTts> softReference = SherpaTtsEngine.ttsRef;
            // A loaded engine is swapped for one with the next voice.
            if (softReference != null && (offlineTts = softReference.get()) != null) {
                // The new instance is stored before the old one is released, so ttsRef never holds
                // a released engine.
                SherpaTtsEngine.ttsRef = new SoftReference<>(new OfflineTts(null, nextConfig));
                offlineTts.release();
            }
            if (Config.isDebug()) {
                // The toast text is the VITS model path from the chosen config.
                ToastUtils.show("Will use voice of " + nextConfig.getModel().getVits().getModel());
            }
        }
    }
}
