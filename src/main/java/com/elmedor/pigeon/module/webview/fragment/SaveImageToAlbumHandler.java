/*
 * Saves an image the page asks for to the album, checking storage permission only on older Android
 * versions. The handler stops when the fragment has no activity or the activity is finishing. From
 * Android 10 (Q) up it saves at once; below that it saves only if the storage permissions in
 * BrowserPermissions are already held. Otherwise it stores a SaveImageToAlbumPermissionRequest in
 * the static BrowserPermissions.pendingStorageRequest, then either proceeds with it at once or
 * asks the system for the permissions with request code 0.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.app.Activity;
import android.os.Build;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.SaveImageToAlbumBean;

import org.jetbrains.annotations.Nullable;

import permissions.dispatcher.PermissionUtils;

public final class SaveImageToAlbumHandler<Bean extends BaseBean>
    implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment browserFragment;

    public SaveImageToAlbumHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        Activity activity;
        if (baseBean != null) {
            SaveImageToAlbumBean saveImageToAlbumBean = (SaveImageToAlbumBean)baseBean;
            CommonWebInterfaceBrowserFragment commonWebInterfaceBrowserFragment = this.browserFragment;
            // Checking getActivity here means requireActivity further down cannot throw for a
            // detached fragment.
            boolean isActive = (activity = commonWebInterfaceBrowserFragment.getActivity()) != null && !activity.isFinishing();
            if (!isActive) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                commonWebInterfaceBrowserFragment.saveImageToAlbum(saveImageToAlbumBean);
            } else {
                boolean granted = PermissionUtils.hasSelfPermissions(commonWebInterfaceBrowserFragment.requireActivity(), BrowserPermissions.storagePermissions);
                if (granted) {
                    commonWebInterfaceBrowserFragment.saveImageToAlbum(saveImageToAlbumBean);
                } else {
                    // This field is static and shared by every handler instance, so a newer
                    // request replaces one still waiting. It is set before the branch below so
                    // that both paths see the same object.
                    BrowserPermissions.pendingStorageRequest = new SaveImageToAlbumPermissionRequest(commonWebInterfaceBrowserFragment, saveImageToAlbumBean);
                    boolean ok = PermissionUtils.shouldShowRequestPermissionRationale(commonWebInterfaceBrowserFragment, BrowserPermissions.storagePermissions);
                    if (ok) {
                        // a rationale is due: go on with the pending request right away
                        permissions.dispatcher.PermissionRequest pendingRequest = BrowserPermissions.pendingStorageRequest;
                        if (pendingRequest != null) {
                            pendingRequest.proceed();
                        }
                    } else {
                        commonWebInterfaceBrowserFragment.requestPermissions(BrowserPermissions.storagePermissions, 0);
                    }
                }
            }
        }
    }
}
