/*
 * Wraps a countdown view as a Runnable whose run calls that view's refresh, so refreshing can be
 * handed to anything that accepts a Runnable.
 */
package com.elmedor.pigeon.module.payment.ui.countdown;

public final class RefreshTask implements Runnable {
    public final BaseOpenOrderCountdownView countdownView;

    public RefreshTask(BaseOpenOrderCountdownView countdownView) {
        this.countdownView = countdownView;
    }

    @Override
    public final void run() {
        this.countdownView.refresh();
    }
}
