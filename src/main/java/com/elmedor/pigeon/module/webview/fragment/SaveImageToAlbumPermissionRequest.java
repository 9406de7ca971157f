/*
 * Carries one save-to-album call through a storage permission prompt. proceed asks for storage
 * permission with request code 0, grant saves the image through the fragment, and cancel does
 * nothing. Only a weak reference to the fragment is kept, so proceed and grant return early once
 * it is gone.
 */
package com.elmedor.pigeon.module.webview.fragment;

import permissions.dispatcher.GrantableRequest;
import com.elmedor.android.common.webview.bean.SaveImageToAlbumBean;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class SaveImageToAlbumPermissionRequest implements GrantableRequest {

    @NotNull
    public final SaveImageToAlbumBean saveImageBean;
    @NotNull
    public final WeakReference<CommonWebInterfaceBrowserFragment> fragmentRef;

    public SaveImageToAlbumPermissionRequest(@NotNull CommonWebInterfaceBrowserFragment fragment, @NotNull SaveImageToAlbumBean saveImageToAlbumBean) {
        this.saveImageBean = saveImageToAlbumBean;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void proceed() {
        CommonWebInterfaceBrowserFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // Code 0 here, against 1 in the camera request, keeps the two permission results apart.
        fragment.requestPermissions(BrowserPermissions.storagePermissions, 0);
    }

    @Override
    public void grant() {
        CommonWebInterfaceBrowserFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        fragment.saveImageToAlbum(this.saveImageBean);
    }


    @Override
    public void cancel() {
    }
}
