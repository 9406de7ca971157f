/*
 * Dismiss listener that nulls the helper's dialog field, so a later dismiss through the helper
 * finds no dialog and only resets its showing flag.
 */
package com.elmedor.pigeon.module.payment.helper;

import android.content.DialogInterface;

/**
 * Clears dialog reference when dismissed.
 */
public final class CardDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ExitCardDialogHelper owner;

    public CardDialogDismissListener(ExitCardDialogHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.dialog = null;
    }
}
