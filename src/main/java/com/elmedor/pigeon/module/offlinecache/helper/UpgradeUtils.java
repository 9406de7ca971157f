/*
 * Helpers for the offline-cache upgrade. One builds the blocking upgrade dialog. The others fetch
 * product lists for episode ids and save them for a user. getProductsForCaches turns caches into
 * their episode ids and hands them to fetchProducts, the one place that fetches and saves.
 */
package com.elmedor.pigeon.module.offlinecache.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bramenia.tutor.module.offlinecache.LayoutIds;
import com.elmedor.android.common.util.WindowUtils;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.module.offlinecache.api.FetchProductListTaskKt;
import com.elmedor.pigeon.module.offlinecache.model.BaseOfflineCacheProduct;
import com.elmedor.pigeon.module.offlinecache.storage.ProductCacheRepository;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public class UpgradeUtils {

    public static Dialog createUpgradingDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.tutor_offline_cache_dialog_upgrading, null);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(inflate);
        // Back presses and outside taps do not close it, so it stays until the task's dismiss
        // runnable runs.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowUtils.setupDialogWindow(dialog.getWindow());
        return dialog;
    }

    public static List<BaseOfflineCacheProduct> getProductsForCaches(int userId, List<OfflineCache> caches) {
        Integer[] episodeIds = new Integer[caches.size()];
        for (int i = 0; i < caches.size(); i++) {
            // Ids keep the order of the caches in the list.
            episodeIds[i] = caches.get(i).getEpisodeId();
        }
        return fetchProducts(userId, episodeIds);
    }

    public static List<BaseOfflineCacheProduct> fetchProducts(int userId, Integer[] episodeIds) {
        try {
            List<BaseOfflineCacheProduct> products;
            // Null or empty ids skip the fetch, but the empty list is still passed to
            // saveProducts.
            if (episodeIds == null || episodeIds.length == 0) {
                products = CollectionsKt.emptyList();
            } else {
                // runBlocking holds the calling thread until the IO-dispatched fetch finishes; the
                // callers here run it from doInBackground.
                products = BuildersKt.runBlocking(Dispatchers.getIO(),
                        (scope, continuation) -> FetchProductListTaskKt.fetchProductListTask(episodeIds, (Continuation) continuation)
                );
            }
            ProductCacheRepository.saveProducts(userId, products);
            return products;
        } catch (Exception e) {
            return null;
        }
    }

}
