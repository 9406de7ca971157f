/*
 * Shared Runnable that also only calls SherpaTtsEngine.release, exactly like SherpaTtsReleaseTask.
 */
package com.elmedor.audio.sherpa;

public final class SherpaTtsStopTask implements Runnable {
    public static final SherpaTtsStopTask instance = new SherpaTtsStopTask();

    @Override
    public final void run() {
        SherpaTtsEngine.INSTANCE.release();
    }
}
