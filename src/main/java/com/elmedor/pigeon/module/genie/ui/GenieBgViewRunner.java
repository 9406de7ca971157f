/*
 * Runnable that asks a GenieBgView to spawn one bubble each time it runs, so spawning can be
 * scheduled.
 */
package com.elmedor.pigeon.module.genie.ui;

public final class GenieBgViewRunner implements Runnable {

    public final GenieBgView view;

    @Override
    public final void run() {
        this.view.spawnBubble();
    }

    public GenieBgViewRunner(GenieBgView bubbleView) {
        this.view = bubbleView;
    }
}
