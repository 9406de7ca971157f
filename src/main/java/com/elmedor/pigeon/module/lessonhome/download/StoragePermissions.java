/*
 * Holds the single permission, external storage write, that StoragePermissionRequest asks the
 * fragment to request.
 */
package com.elmedor.pigeon.module.lessonhome.download;

import org.jetbrains.annotations.NotNull;

public final class StoragePermissions {
    @NotNull
    public static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
}
