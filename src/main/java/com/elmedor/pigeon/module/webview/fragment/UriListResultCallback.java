/*
 * Receives a multi-pick result and finishes the host activity when nothing was picked. It then
 * unregisters the fragment's activity callback, clears the host activity, and passes the picked
 * URIs to the fragment as strings.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.elmedor.android.common.helper.CallbackRegistry;

public final class UriListResultCallback implements ActivityResultCallback<List<Uri>> {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void onActivityResult(List<Uri> uris) {
        // An empty result still goes on to the cleanup and passes an empty array.
        if (uris.isEmpty()) {
            Activity activity = fragment.hostActivity;
            if (activity != null) {
                activity.finish();
            }
        }

        CallbackRegistry.remove(fragment.getActivityCallback());
        fragment.hostActivity = null;
        int size = uris.size();
        String[] paths = new String[size];
        // Each null entry becomes an empty string, so the array keeps one slot per URI; for
        // example, a list of one URI and one null yields that URI's string followed by an empty
        // string.
        for (int i = 0; i < size; i++) {
            Uri item = CollectionsKt.getOrNull(uris, i);
            String path;
            if (item == null || (path = item.toString()) == null) {
                path = "";
            }
            paths[i] = path;
        }

        fragment.setPickedImages(paths);
    }

    public UriListResultCallback(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
