/*
 * Shared task that initialises the Sherpa engine with no callback, doing nothing once its
 * destroyed flag is set.
 */
package com.elmedor.audio.sherpa;

public final class SherpaTtsInitTask implements Runnable {
    public static final SherpaTtsInitTask instance = new SherpaTtsInitTask();

    @Override
    public final void run() {
        if (SherpaTtsEngine.destroyed) {
            return;
        }
        SherpaTtsEngine.INSTANCE.initTts(null);
    }
}
