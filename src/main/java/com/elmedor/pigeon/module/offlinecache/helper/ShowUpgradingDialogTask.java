/*
 * Runnable that OfflineCacheUpgradeTask posts to the main thread to show its progress dialog; it
 * does nothing unless the task's context is an Activity that is not finishing.
 */
package com.elmedor.pigeon.module.offlinecache.helper;

import android.app.Activity;

public class ShowUpgradingDialogTask implements Runnable {

    public final OfflineCacheUpgradeTask task;

    public ShowUpgradingDialogTask(OfflineCacheUpgradeTask offlineCacheUpgradeTask) {
        this.task =  offlineCacheUpgradeTask;
    }

    public void run() {
        if ((this.task.context instanceof Activity) && !((Activity) this.task.context).isFinishing()) {
            this.task.progressDialog.show();
        }
    }
}
