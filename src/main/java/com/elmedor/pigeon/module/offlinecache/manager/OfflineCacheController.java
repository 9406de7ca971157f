/*
 * Static helpers that choose and remember the storage volume for offline caches, build cache
 * directory paths under it, and bind the offline cache service. The chosen volume root is saved in
 * PrefStore under CACHE_SDCARD. getCacheDir derives root/OdaClass and memoizes it in cachePath,
 * and getReplayDir appends /replay to that. bindOfflineCacheService runs initDefaultStorage so
 * that a root is saved, then binds OfflineCacheService. The shared serviceConnection hands the
 * service to the static controller, which replays its queued episode selections at that point.
 */
package com.elmedor.pigeon.module.offlinecache.manager;

import com.elmedor.pigeon.infra.storage.pref.PrefStore;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bramenia.tutor.module.offlinecache.StringIds;
import com.elmedor.android.common.helper.NetworkHelper;
import com.elmedor.android.common.util.AppContext;
import com.yuantiku.android.common.app.util.FileUtil;
import com.elmedor.android.common.util.CollectionUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.common.notification.NotificationHelper;
import com.elmedor.common.notification.NotificationInfo;
import com.elmedor.pigeon.infra.storage.filesystem.StorageFileSystem;
import com.elmedor.pigeon.module.offlinecache.dialog.SdcardSelectorDialog;
import com.elmedor.pigeon.module.offlinecache.helper.CacheSpaceHelper;
import com.elmedor.pigeon.module.offlinecache.service.OfflineCacheService;
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheStore;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import permissions.dispatcher.PermissionUtils;

public class OfflineCacheController {
    /**
     * Preference key under which the chosen cache volume root is saved.
     */
    private static final String CACHE_SDCARD = "com.elmedor.pigeon.helper.CACHE_SDCARD";
    public static final ServiceConnection serviceConnection;
    /**
     * Last resolved cache directory, reused by getCacheDir while it lies under the requested root;
     * it is stored only when storage writes are possible.
     */
    public static String cachePath;
    /**
     * Shared by all callers; it returns defaults until the service connects and becomes its
     * delegate.
     */
    public static DelegatingOfflineCacheManager controller = new DelegatingOfflineCacheManager(null);
    public static AtomicLong lastPauseTime = new AtomicLong();

    static {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Only a local binder of OfflineCacheService yields a delegate; any other binder
                // leaves the controller unattached.
                if (service instanceof OfflineCacheService.LocalBinder) {
                    OfflineCacheService offlineCacheService = ((OfflineCacheService.LocalBinder) service).getService();
                    // setDelegate replays the episodes queued while unbound.
                    controller.setDelegate(offlineCacheService);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (controller.delegate != null) {
                    controller.delegate.isSelectionMode();
                }
            }
        };
    }

    /**
     * Returns the first volume whose replay directory FileUtil reports as available. Failing that,
     * it returns the single volume when auto is set and there is exactly one, and otherwise null.
     * For example, two volumes with no usable replay directory give null even with auto set.
     */
    public static String selectStorageRoot(List<StorageFileSystem.StorageVolume> storageItems, boolean auto) {
        if (CollectionUtils.isEmpty(storageItems)) {
            return null;
        }
        for (StorageFileSystem.StorageVolume item : storageItems) {
            String path = OfflineCacheController.getReplayDir(item.path);
            if (FileUtil.isAvailable(path)) {
                return item.path;
            }
        }
        if ((storageItems.size() == 1) && auto) return storageItems.get(0).path;
        return null;
    }

    public static String getSavedSdcardPath() {
        String sdcard = PrefStore.getInstance().getString(CACHE_SDCARD, null);
        // A saved root listed in StorageFileSystem.excludedPaths is reported as null, as if
        // nothing were saved.
        String result = !StorageFileSystem.excludedPaths.contains(sdcard) ? sdcard : null;
        return result;
    }

    public static String getCacheDir(String root) {
        if (TextUtils.isEmpty(root)) {
            return null;
        }
        // The memoized path is reused only when it sits under root plus a slash, so root /sdcard
        // does not match a path under /sdcard1.
        if (!TextUtils.isEmpty(cachePath) && cachePath.startsWith(root + "/")) {
            return cachePath;
        }
        String dir = root + "/OdaClass";
        // root/OdaClass is preferred when it exists; otherwise the folder is built under the root
        // directory that StorageFileSystem reports for this root.
        if (!StorageFileSystem.exists(dir)) {
            dir = StorageFileSystem.getRootDirectory(root) + "/" + "OdaClass";
        }
        // The path is memoized only on Android 10 (Q) and later or when write permission is
        // granted; otherwise it is recomputed on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || PermissionUtils.hasSelfPermissions(AppContext.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            cachePath = dir;
        }
        return dir;
    }

    public static String getReplayDir(String root) {
        String dir = getCacheDir(root);
        // An empty root yields null rather than a bare /replay path.
        return TextUtils.isEmpty(dir) ? null : dir + "/replay";
    }

    /***
     * @param onlyWritable 为 true 且未保存存储路径时返回 null，否则回退到 /sdcard
     */
    public static String getDefaultCacheDir(boolean onlyWritable) {
        String root = getSavedSdcardPath();
        if (TextUtils.isEmpty(root)) {
            return onlyWritable ? null : getReplayDir("/sdcard");
        }
        return getReplayDir(root);
    }

    public static void initDefaultStorage() {
        // Runs only when no usable root is saved, so an earlier choice is kept.
        if (TextUtils.isEmpty(getSavedSdcardPath())) {
            List<StorageFileSystem.StorageVolume> volumes = StorageFileSystem.getStorageVolumes();
            String cacheSdcard = selectStorageRoot(volumes, true);
            boolean isMultipleSDCard = volumes != null && volumes.size() >= 2;
            // With two or more volumes and none usable, the second volume is chosen; a lone volume
            // was already picked by the auto rule in selectStorageRoot.
            if (TextUtils.isEmpty(cacheSdcard) && isMultipleSDCard)
                cacheSdcard = volumes.get(1).path;

            // Stores null when there are no volumes, so the root stays unset for later calls.
            PrefStore.getInstance().putString(CACHE_SDCARD, cacheSdcard);
            if (isMultipleSDCard) {
                // Both screens are flagged to notify when the saved root differs from the second
                // volume, for example when a usable first volume was picked while a second one
                // exists.
                boolean shouldNotify = !TextUtils.equals(volumes.get(1).path, cacheSdcard);
                setShouldNotify("home", shouldNotify);
                setShouldNotify("setting", shouldNotify);
            }
        }
    }

    public static void showStorageNotification(String title, String path, int notificationId) {
        Bundle bundle = new Bundle();
        // The path is carried in the content intent's bundle under the key uri.
        bundle.putStringArray("uri", new String[]{path});
        final NotificationInfo notification = new NotificationInfo(
                notificationId,
                title,
                NotificationHelper.getInstance().getDefaultChannel(),
                null
        );
        notification.setContentIntent(NotificationHelper.getInstance()
                .createContentIntent(bundle, null));
        NotificationHelper.show(notification);
    }

    public static void setShouldNotify(String prefix, boolean shouldNotify) {
        PrefStore.getInstance().putBoolean(prefix + "shouldNotifyMultiSDCardSupported", shouldNotify);
    }

    public static boolean showStorageDialog(Activity activity, long size, final Function1<String, Unit> onSelect) {
        if (activity == null) {
            return false;
        }
        List<StorageFileSystem.StorageVolume> volumes = StorageFileSystem.getStorageVolumes();
        if (CollectionUtils.isEmpty(volumes)) {
            ToastUtils.show(StringIds.tutor_disk_not_avaliable);
            return false;
        }
        String selected = getSavedSdcardPath();
        // A single volume that is already the saved root leaves nothing to choose, so no dialog is
        // shown and false is returned.
        if (volumes.size() == 1 && TextUtils.equals(selected, volumes.get(0).path)) {
            return false;
        }
        // Opening the picker clears the multi-volume notify flags for both screens.
        setShouldNotify("setting", false);
        setShouldNotify("home", false);
        // The activity must be a FragmentActivity; any other Activity makes this cast throw
        // ClassCastException.
        SdcardSelectorDialog dialog = new SdcardSelectorDialog((FragmentActivity) activity, onSelect);
        dialog.requiredSpace = size;
        dialog.storageVolumes = volumes;
        dialog.selectedPath = selected;
        dialog.show();
        return true;
    }

    /**
     * Runs a download action when downloads may use the network now; without a network it only
     * tells the user.
     */
    public static void runWithNetworkCheck(Function0<?> action) {
        if (NetworkHelper.isDownloadAllowed()) {
            action.invoke();
        } else {
            ToastUtils.show(StringIds.tutor_network_not_available);
        }
    }

    public static void bindOfflineCacheService(Context context) {
        // Before Android 10, write permission is required; without it the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || PermissionUtils.hasSelfPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // A controller that already has a delegate counts as bound, so binding again is
            // skipped.
            boolean bound = controller != null && controller.delegate != null;
            if (bound) {
                return;
            }
            try {
                initDefaultStorage();
                OfflineCacheStore.reset();
                // The service is bound only when a root is saved after initialization; with no
                // usable volume nothing is bound and the controller keeps returning defaults.
                if (!TextUtils.isEmpty(getSavedSdcardPath())) {
                    CacheSpaceHelper.calculateCacheSize();
                    Context applicationContext = context.getApplicationContext();
                    Intent intent = new Intent(applicationContext, OfflineCacheService.class);
                    applicationContext.bindService(intent, serviceConnection,
                            Context.BIND_AUTO_CREATE);
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
