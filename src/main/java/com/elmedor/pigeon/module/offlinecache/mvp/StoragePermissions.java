/*
 * Holds the write-external-storage permission array and a PermissionRequest. On proceed, that
 * request asks the home fragment for the permission with request code 0.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
    public static final String[] WRITE_EXTERNAL_STORAGE_PERMISSIONS = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };

    public static final class StoragePermissionRequest implements permissions.dispatcher.PermissionRequest {

        private StoragePermissionRequest(OfflineCacheHomeFragment target) {
            super();
            // A weak reference, so a pending request does not keep the fragment alive; proceed
            // returns without asking once the fragment is gone.
            this.fragmentRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            Fragment fragment = this.fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.requestPermissions(WRITE_EXTERNAL_STORAGE_PERMISSIONS, 0);
        }

        @Override
        public void cancel() {
        }

        public final WeakReference<OfflineCacheHomeFragment> fragmentRef;
    }


}
