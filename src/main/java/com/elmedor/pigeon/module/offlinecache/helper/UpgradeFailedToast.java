/*
 * Runnable posted to the main thread by OfflineCacheUpgradeTask to show the upgrade-failed toast;
 * it does not keep the task it is given.
 */
package com.elmedor.pigeon.module.offlinecache.helper;

import com.elmedor.android.common.util.ToastUtils;
import com.bramenia.tutor.module.offlinecache.StringIds;

public class UpgradeFailedToast implements Runnable {

    public UpgradeFailedToast(OfflineCacheUpgradeTask offlineCacheUpgradeTask) {}

    public void run() {
        ToastUtils.show(StringIds.tutor_offline_cache_upgrade_failed);
    }
}
