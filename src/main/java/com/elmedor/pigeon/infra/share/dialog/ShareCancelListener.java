/*
 * Passes a platform dialog cancel event on to the optional onCancel callback of the
 * ImageShareDialog it was built for. When that callback is null, it does nothing.
 */
package com.elmedor.pigeon.infra.share.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareCancelListener implements DialogInterface.OnCancelListener {
    public final ImageShareDialog dialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Function0<Unit> onCancel = dialog.onCancel;
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    public ShareCancelListener(ImageShareDialog dialog) {
        this.dialog = dialog;
    }
}
