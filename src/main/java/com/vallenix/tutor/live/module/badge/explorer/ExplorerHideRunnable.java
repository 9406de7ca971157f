/*
 * Deferred hide step: when run, it tells the presenter to make the explorer layout invisible, and
 * it holds no state beyond that presenter.
 */
package com.vallenix.tutor.live.module.badge.explorer;

public final class ExplorerHideRunnable implements Runnable {
    public final ExplorerBadgePresenter2 presenter;

    @Override
    public final void run() {
        this.presenter.setLayoutVisible(false);
    }

    public ExplorerHideRunnable(ExplorerBadgePresenter2 explorerBadgePresenter2) {
        this.presenter = explorerBadgePresenter2;
    }
}
