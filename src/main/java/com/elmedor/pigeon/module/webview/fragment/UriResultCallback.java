/*
 * Handles a single-pick result. A null URI finishes the host activity. The callback is then
 * unregistered and the host cleared, and the fragment gets either a one-element array or null.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.elmedor.android.common.helper.CallbackRegistry;

public final class UriResultCallback implements ActivityResultCallback<Uri> {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri == null) {
            Activity activity = fragment.hostActivity;
            if (activity != null) {
                activity.finish();
            }
        }

        CallbackRegistry.remove(fragment.getActivityCallback());
        fragment.hostActivity = null;
        String path = uri != null ? uri.toString() : null;
        // When nothing was picked, null is passed rather than an empty array, unlike the
        // multi-pick callback.
        fragment.setPickedImages(path != null ? new String[]{path} : null);
    }

    public UriResultCallback(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
