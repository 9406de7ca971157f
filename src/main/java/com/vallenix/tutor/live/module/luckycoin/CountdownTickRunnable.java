/*
 * Advances the controller's countdown by one step per run by passing the decremented value to
 * updateCountdown, e.g. 5 becomes 4.
 */
package com.vallenix.tutor.live.module.luckycoin;

public final class CountdownTickRunnable implements Runnable {
    public final LuckyCoinViewImpl controller;

    public CountdownTickRunnable(LuckyCoinViewImpl coinEntranceController) {
        this.controller = coinEntranceController;
    }

    @Override
    public final void run() {
        this.controller.updateCountdown(this.controller.getCountdownSeconds() - 1);
    }
}
