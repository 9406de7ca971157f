/*
 * Click handler for the cancel card's leave action. It logs the cancel-card "yes" event with card
 * version 1, dismisses the owner's dialog if there is one and clears the owner's showing flag. It
 * runs the callback last, so the callback sees the dialog already closed.
 */
package com.elmedor.pigeon.module.payment.helper;

import android.app.Dialog;
import android.view.View;

/**
 * Handles "leave" action and invokes callback.
 */
public final class CancelCardClickListener implements View.OnClickListener {
    public final ExitCardDialogHelper owner;
    public final kotlin.jvm.functions.Function0 callback;

    public CancelCardClickListener(ExitCardDialogHelper helper, kotlin.jvm.functions.Function0 callback) {
        this.owner = helper;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.owner.logEvent("/click/OrderConfirm/CancelCardYesClick", 1);
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.owner.showing = false;
        this.callback.invoke();
    }
}
