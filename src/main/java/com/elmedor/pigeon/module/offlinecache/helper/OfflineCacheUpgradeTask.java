/*
 * Loads offline-cache product data for the given episode ids on a background thread, optionally
 * first upgrading the products of the caches the controller reports as selected. onPreExecute
 * builds the upgrade dialog on the main thread. doInBackground posts ShowUpgradingDialogTask,
 * UpgradeFailedToast and DismissUpgradingDialogTask to the main handler around the upgrade fetch,
 * then fetches for episodeIds. onPostExecute picks the callback from that last fetch.
 * progressDialog is the state these runnables share with the task.
 */
package com.elmedor.pigeon.module.offlinecache.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.yuantiku.android.common.app.MainThread;
import com.yuantiku.android.common.util.CollectionUtils;
import com.yuantiku.android.common.util.TimeUtils;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.module.offlinecache.manager.DelegatingOfflineCacheManager;
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController;
import com.elmedor.pigeon.module.offlinecache.model.BaseOfflineCacheProduct;
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheUpgrade;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class OfflineCacheUpgradeTask extends AsyncTask<Void, Void, List<BaseOfflineCacheProduct>> {
    public final Context context;
    public final Integer[] episodeIds;
    public final Function0 errorCallback;
    /**
     * Assigned in onPreExecute only when needUpgrade is set; otherwise it stays null and
     * doInBackground posts neither the show nor the dismiss runnable.
     */
    public Dialog progressDialog;
    public final Function0 successCallback;
    public final int userId;

    public final boolean needUpgrade;

    public OfflineCacheUpgradeTask(boolean needUpgrade, Context context, int userId, Integer[] episodeIds, Function0 errorCallback, Function0 successCallback) {
        this.needUpgrade = needUpgrade;
        this.context = context;
        this.userId = userId;
        this.episodeIds = episodeIds;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }



    @Override
    public List<BaseOfflineCacheProduct> doInBackground(Void[] voids) {
        if (this.needUpgrade) {
            DelegatingOfflineCacheManager delegatingOfflineCacheManager = OfflineCacheController.controller;
            List<OfflineCache> caches;
            // The upgrade step is skipped when there is no controller or no selected cache.
            if (delegatingOfflineCacheManager != null && !CollectionUtils.isEmpty((caches = delegatingOfflineCacheManager.getSelectedCaches()))) {
                if (this.progressDialog != null) {
                    ShowUpgradingDialogTask showUpgradingDialogTask = new ShowUpgradingDialogTask(this);
                    MainThread.handler.post(showUpgradingDialogTask);
                }
                long startTime = System.currentTimeMillis();

                // When CollectionUtils reports the upgrade result empty a failure toast is posted;
                // only a non-empty result marks the upgrade done.
                if (CollectionUtils.isEmpty(UpgradeUtils.getProductsForCaches(this.userId, caches))) {
                    UpgradeFailedToast upgradeFailedToast = new UpgradeFailedToast(this);
                    MainThread.handler.post(upgradeFailedToast);
                } else {
                    OfflineCacheUpgrade.markUpgraded();
                }
                if (this.progressDialog != null) {
                    // Keep the upgrading dialog visible for at least 1.5 seconds.
                    long elapsed = TimeUtils.elapsedSince(startTime);
                    // If the upgrade fetch took 400 ms, the thread sleeps the remaining 1100 ms
                    // before the dismiss is posted.
                    if (elapsed < 1500) {
                        SystemClock.sleep(1500 - elapsed);
                    }
                    // Posted after the show runnable on the same handler, so it runs after it.
                    DismissUpgradingDialogTask dismissUpgradingDialogTask = new DismissUpgradingDialogTask(this);
                    MainThread.handler.post(dismissUpgradingDialogTask);
                }
            }
        }
        // Runs whether the upgrade happened, was skipped or failed; only this result decides which
        // callback fires.
        return UpgradeUtils.fetchProducts(this.userId, this.episodeIds);
    }

    @Override
    public void onPostExecute(List<BaseOfflineCacheProduct> list) {
        super.onPostExecute(list);
        // null comes from fetchProducts catching an exception; an empty list still counts as
        // success.
        if (list == null) {
            this.errorCallback.invoke();
        } else {
            this.successCallback.invoke();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (this.needUpgrade) {
            // Built here on the main thread; doInBackground later shows it only by posting to the
            // main handler.
            this.progressDialog = UpgradeUtils.createUpgradingDialog(this.context);
        }
    }
}
