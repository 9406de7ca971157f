/*
 * Passes a platform dialog cancel event on to the optional onCancel callback of the ShareDialog3
 * it was built for. When that callback is null, cancelling does nothing extra.
 */
package com.elmedor.pigeon.infra.share.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ShareDialog3 dialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Function0<Unit> onCancel = dialog.onCancel;
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    public DialogCancelListener(ShareDialog3 dialog) {
        this.dialog = dialog;
    }
}
