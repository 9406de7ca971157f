/*
 * Hides the countdown layout with GONE, so it no longer takes space, and then shows the entrance
 * on the owning view.
 */
package com.vallenix.tutor.live.module.beforeclassinteraction;

import android.view.View;

public final class HideEntranceRunnable implements Runnable {
    public final BeforeClassInteractionViewImpl owner;

    public HideEntranceRunnable(BeforeClassInteractionViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.getCountdownBinding().countdownLayout.setVisibility(View.GONE);
        this.owner.showEntrance();
    }
}
