/*
 * Draws the offline-cache storage bar and measures the cache directory's size in the background.
 * calculateCacheSize walks the cache directory off the main thread and writes the byte count to
 * PrefStore under a fixed key. updateSpaceBar takes a size from its caller and widens a bar view
 * to the cache's share of cache plus free space on the default cache path. formatSize turns both
 * figures into labels. The static sizeTask field keeps a second calculation from starting while
 * one is pending.
 */
package com.elmedor.pigeon.module.offlinecache.helper;

import com.elmedor.pigeon.infra.storage.pref.PrefStore;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds;
import com.bramenia.tutor.module.offlinecache.StringIds;
import com.yuantiku.android.common.app.util.FileUtil;
import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController;

import java.io.File;

public class CacheSpaceHelper {

    /**
     * Set when calculateCacheSize starts a calculation and cleared in onPostExecute, so any call
     * in between returns without starting another.
     */
    public static AsyncTask<Void, Void, Long> sizeTask;

    public static void updateSpaceBar(View view, long cacheSize) {
        View occupiedSpaceView = view.findViewById(OfflineCacheViewIds.offline_cache_occupied_space);
        TextView occupiedSpaceTextView = (TextView) view.findViewById(OfflineCacheViewIds.offline_cache_space);
        File defaultPath = new File(OfflineCacheController.getDefaultCacheDir(false));
        // Bytes this app may still write on the volume holding the default cache path;
        // File.getUsableSpace gives 0 when the path names no partition.
        long freeSpaceSize = defaultPath.getUsableSpace();

        // The cache counts as space that could be freed: a 1 GB cache with 3 GB free gives a 4 GB
        // total, so the bar fills a quarter of the screen width.
        long totalSpaceSize = freeSpaceSize + cacheSize;
        // When both sizes are 0 the width falls to 0 instead of dividing by zero.
        int occupiedSpaceViewWidth = totalSpaceSize > 0 ? (int) (AppContext.getScreenWidth() * cacheSize / totalSpaceSize) : 0;
        ViewGroup.LayoutParams layoutParams = occupiedSpaceView.getLayoutParams();
        layoutParams.width = occupiedSpaceViewWidth;
        // A zero cache is shown as the fixed text "0MB" rather than formatSize's "0.0B".
        String cachedSpaceSizeString = cacheSize != 0 ? formatSize(cacheSize, 1) : "0MB";
        String freeSpaceSizeString = formatSize(freeSpaceSize, 1);
        occupiedSpaceTextView.setText(
                ResourceUtils.getFormattedString(StringIds.tutor_offline_space_status, cachedSpaceSizeString, freeSpaceSizeString)
        );
    }

    /** A byte count in B, KB, MB or GB with the given number of decimals, e.g. 1.5MB. */
    public static String formatSize(long bytes, int decimals) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or GB is reached, so 2048 bytes with 1
        // decimal gives "2.0KB", and 3 TB stays in GB as "3072.0GB"; negative counts stay in B.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device locale.
        return String.format(java.util.Locale.US, "%." + decimals + "f%s", value, units[unit]);
    }

    public static void calculateCacheSize() {
        // The size is never returned to the caller; it only reaches PrefStore.
        if (sizeTask != null)
            return;
        sizeTask = new AsyncTask<Void, Void, Long>() {
            @Override
            public Long doInBackground(Void[] voids) {
                try {
                    String dir = OfflineCacheController.getDefaultCacheDir(true);
                    // An empty directory path counts as size 0 without touching the file system.
                    long size = TextUtils.isEmpty(dir)? 0: FileUtil.getFileSize(new File(dir));
                    PrefStore.getInstance().putLong("com.vallenix.tutor.helper.OFFLINE_CACHE_SIZE", size);
                    return size;

                } catch (Exception e) {
                    // On failure the stored size is reset to 0 only if the cache directory is
                    // gone; otherwise the last stored value is handed on.
                    if (!FileUtil.exists(OfflineCacheController.getDefaultCacheDir(true))) {
                        PrefStore.getInstance().putLong("com.vallenix.tutor.helper.OFFLINE_CACHE_SIZE", 0L);
                    }
                    return PrefStore.getInstance().getLong("com.vallenix.tutor.helper.OFFLINE_CACHE_SIZE", 0L);
                }
            }

            @Override
            public void onPostExecute(Long size) {
                super.onPostExecute(size);
                // Runs on the main thread; clearing sizeTask here is what lets the next
                // calculateCacheSize call start a new calculation.
                PrefStore.getInstance().putLong("com.vallenix.tutor.helper.OFFLINE_CACHE_SIZE", size);
                sizeTask = null;
            }
        };
        // THREAD_POOL_EXECUTOR lets the walk run alongside other AsyncTasks instead of queueing
        // behind them on the default serial executor.
        sizeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
