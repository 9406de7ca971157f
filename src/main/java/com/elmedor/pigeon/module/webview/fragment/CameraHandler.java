/*
 * Handles the page's camera call: it logs the start, then opens the camera at once if camera
 * permission is already held. Otherwise it stores a CameraPermissionRequest in
 * BrowserPermissions.pendingCameraRequest and asks for the permission with request code 1. Asking
 * goes through that stored request's proceed when a rationale should be shown, and straight
 * through the fragment otherwise. Nothing happens when the fragment has no attached activity or
 * that activity is finishing.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.app.Activity;

import com.elmedor.android.common.log.model.CommonLogPriority;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.CameraBean;
import com.elmedor.pigeon.debuglog.DebugLogEvent;

import java.util.Arrays;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class CameraHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public CameraHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            CameraBean cameraBean = (CameraBean) baseBean;

            DebugLogEvent event = DebugLogEvent.create();
            Objects.toString(event.getParams());
            event.log(CommonLogPriority.P2, "/BrowserFragment/js/camera/start");

            Activity activity = this.fragment.getAttachedActivity();
            // Permission checks and the camera need a live activity; a missing or finishing one
            // drops the call without any reply.
            if (activity != null && !activity.isFinishing()) {
                String[] cameraPermissions = BrowserPermissions.cameraPermissions;
                boolean cameraGranted = permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.requireActivity(), Arrays.copyOf(cameraPermissions, cameraPermissions.length));
                if (cameraGranted) {
                    fragment.openCamera(cameraBean);
                } else {
                    // Stored statically, replacing any earlier camera request, so it outlives this
                    // call and keeps the bean for a later grant.
                    BrowserPermissions.pendingCameraRequest = new CameraPermissionRequest(fragment, cameraBean);
                    boolean shouldShowRationale = permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(cameraPermissions, cameraPermissions.length));
                    // Both branches end in the same request with code 1; the rationale branch
                    // reaches it through CameraPermissionRequest.proceed.
                    if (shouldShowRationale) {
                        permissions.dispatcher.PermissionRequest request = BrowserPermissions.pendingCameraRequest;
                        if (request != null) {
                            request.proceed();
                        }
                    } else {
                        fragment.requestPermissions(cameraPermissions, 1);
                    }
                }
            }
        }
    }

}
