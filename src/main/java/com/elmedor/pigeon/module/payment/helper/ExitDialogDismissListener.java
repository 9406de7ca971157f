/*
 * Dismiss listener that clears the helper's stored dialog when it closes, so the helper never
 * holds a dismissed dialog.
 */
package com.elmedor.pigeon.module.payment.helper;

import android.content.DialogInterface;

/**
 * Clears dialog reference when dismissed.
 */
public final class ExitDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ExitCardDialogHelper owner;

    public ExitDialogDismissListener(ExitCardDialogHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.dialog = null;
    }
}
