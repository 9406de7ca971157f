/*
 * A single shared cancel listener that takes no action. ScreenshotShareClickListener installs it
 * on the loading dialog it shows.
 */
package com.elmedor.pigeon.infra.share.dialog;

import android.content.DialogInterface;

public final class NoopCancelListener implements DialogInterface.OnCancelListener {
    public static final NoopCancelListener INSTANCE = new NoopCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        int cancelMarker = ImageShareDialog.cancelMarker;
    }
}
