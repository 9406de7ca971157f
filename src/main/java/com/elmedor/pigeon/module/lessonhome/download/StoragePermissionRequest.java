/*
 * Lets the permissions library resume a storage permission request for the download fragment.
 * Proceeding asks the fragment for write access with request code 0.
 */
package com.elmedor.pigeon.module.lessonhome.download;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class StoragePermissionRequest implements permissions.dispatcher.PermissionRequest {
    @NotNull
    public final WeakReference<AgendaDownloadFragment> fragmentRef;

    public StoragePermissionRequest(@NotNull AgendaDownloadFragment fragment) {
        // The weak reference does not keep the fragment alive; once the fragment is collected,
        // proceed silently does nothing.
        this.fragmentRef = new WeakReference(fragment);
    }

    @Override
    public void proceed() {
        AgendaDownloadFragment fragment = this.fragmentRef.get();
        if (fragment != null) {
            fragment.requestPermissions(StoragePermissions.storagePermissions, 0);
        }
    }

    /** A refusal reaches the fragment's result callback; there is nothing to undo here. */
    @Override
    public void cancel() {
    }
}
