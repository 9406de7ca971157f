/*
 * Runnable wrapper that calls cycleHint on a GenieWelcomeContainer each time it runs, so the call
 * can be scheduled.
 */
package com.elmedor.pigeon.module.genie.ui;

public final class GenieWelcomeRunner implements Runnable {

    public final GenieWelcomeContainer container;

    @Override
    public final void run() {
        container.cycleHint();
    }

    public GenieWelcomeRunner(GenieWelcomeContainer welcomeContainer) {
        this.container = welcomeContainer;
    }
}
