/*
 * Holds the storage and camera permission names, plus static slots for permission requests waiting
 * on the user's answer, shared by the handlers and the fragment.
 */
package com.elmedor.pigeon.module.webview.fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BrowserPermissions {

    @Nullable
    public static permissions.dispatcher.GrantableRequest pendingStorageRequest;

    @NotNull
    public static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * CameraHandler stores its request here; being static, a newer request replaces an older one.
     */
    @Nullable
    public static permissions.dispatcher.GrantableRequest pendingCameraRequest;

    @NotNull
    public static final String[] cameraPermissions = {"android.permission.CAMERA"};

}
