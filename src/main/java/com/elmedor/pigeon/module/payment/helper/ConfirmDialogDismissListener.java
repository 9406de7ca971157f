/*
 * Dismiss listener that drops the helper's dialog reference once the dialog closes, so no
 * dismissed dialog stays stored on the shared helper.
 */
package com.elmedor.pigeon.module.payment.helper;

import android.content.DialogInterface;

/**
 * Clears dialog reference when dismissed.
 */
public final class ConfirmDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ExitCardDialogHelper owner;

    public ConfirmDialogDismissListener(ExitCardDialogHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.dialog = null;
    }
}
