package com.vallenix.tutor.live.module.badge.explorer;

/**
 * Hides the explorer badge layout when it runs, so it can be posted with a delay.
 */
public final class ExplorerHideRunnable implements Runnable {
    public final ExplorerBadgePresenter2 $this;

    @Override // java.lang.Runnable
    public final void run() {
        this.$this.setLayoutVisible(false);
    }

    public ExplorerHideRunnable(ExplorerBadgePresenter2 explorerBadgePresenter2) {
        this.$this = explorerBadgePresenter2;
    }
}
