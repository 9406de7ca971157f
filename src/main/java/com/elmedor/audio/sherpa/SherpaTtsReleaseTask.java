/*
 * Shared Runnable whose only action is releasing the Sherpa TTS engine.
 */
package com.elmedor.audio.sherpa;

public final class SherpaTtsReleaseTask implements Runnable {
    public static final SherpaTtsReleaseTask instance = new SherpaTtsReleaseTask();

    @Override
    public final void run() {
        SherpaTtsEngine.INSTANCE.release();
    }
}
