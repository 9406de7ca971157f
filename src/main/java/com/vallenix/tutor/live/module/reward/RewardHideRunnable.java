/*
 * Hides the host's root view with GONE, which also frees its layout space.
 */
package com.vallenix.tutor.live.module.reward;

import android.view.View;

public final class RewardHideRunnable implements Runnable {

    public final RewardAnimPresenter host;

    @Override public final void run() {
        host.getBinding().getRoot().setVisibility(View.GONE);
    }

    public RewardHideRunnable(RewardAnimPresenter host) {
        this.host = host;
    }
}
