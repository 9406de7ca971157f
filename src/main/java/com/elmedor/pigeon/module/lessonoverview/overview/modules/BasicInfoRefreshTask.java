/*
 * Runnable that, when run, tells the basic-info view it was built with to start its countdown.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

public final class BasicInfoRefreshTask implements Runnable {
    public final OpenLiveLessonBasicInfoView view;

    public BasicInfoRefreshTask(OpenLiveLessonBasicInfoView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.startCountdown();
    }
}
