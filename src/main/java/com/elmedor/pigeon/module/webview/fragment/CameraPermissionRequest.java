/*
 * Carries one camera call through a permission prompt. proceed asks for camera permission with
 * request code 1, grant opens the camera with the saved bean, and cancel does nothing. The
 * fragment is held only weakly, so both proceed and grant return early once it has been collected.
 */
package com.elmedor.pigeon.module.webview.fragment;

import permissions.dispatcher.GrantableRequest;
import com.elmedor.android.common.webview.bean.CameraBean;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class CameraPermissionRequest implements GrantableRequest {

    @NotNull
    public final CameraBean cameraBean;
    @NotNull
    public final WeakReference<CommonWebInterfaceBrowserFragment> fragmentRef;

    public CameraPermissionRequest(@NotNull CommonWebInterfaceBrowserFragment fragment, @NotNull CameraBean cameraBean) {
        this.cameraBean = cameraBean;
        // The request sits in a static field, so a strong reference here would keep the fragment
        // alive after it is gone.
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void proceed() {
        CommonWebInterfaceBrowserFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        fragment.requestPermissions(BrowserPermissions.cameraPermissions, 1);
    }

    @Override
    public void grant() {
        CommonWebInterfaceBrowserFragment fragment = this.fragmentRef.get();
        if (fragment == null) {
            return;
        }
        fragment.openCamera(this.cameraBean);
    }


    @Override
    public void cancel() {
    }
}
