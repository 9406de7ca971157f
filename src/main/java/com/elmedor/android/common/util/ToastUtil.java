package com.elmedor.android.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a link in the app that handles it (a chat app, the browser), or toasts why it could not. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void openUrl(Context context, String url, String errorMessage) {
        if (context == null || url == null || url.isEmpty()) {
            ToastUtils.show(errorMessage);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(errorMessage);
        }
    }

    public static void show(Context context, String url, String errorMessage) {
        openUrl(context, url, errorMessage);
    }
}
