/*
 * Click handler for the exit card's enroll action. It picks the event path from the source and
 * logs it with card version 1. It then dismisses the owner's dialog, clears showing and runs the
 * callback.
 */
package com.elmedor.pigeon.module.payment.helper;

import android.app.Dialog;
import android.view.View;

/**
 * Handles the enroll action on the exit card, logging by source.
 */
public final class ExitPayClickListener implements View.OnClickListener {
    public final ExitPaySource source;
    public final ExitCardDialogHelper owner;
    public final kotlin.jvm.functions.Function0 callback;

    public ExitPayClickListener(ExitPaySource source, ExitCardDialogHelper helper, kotlin.jvm.functions.Function0 callback) {
        this.source = source;
        this.owner = helper;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        String event;
        // Only CANCEL_CLICKED logs the cancel-card "no" event; UNKNOWN and BACK_PRESSED both log
        // the exit-card enroll event.
        switch (this.source) {
            case CANCEL_CLICKED:
                event = "/click/OrderConfirm/CancelCardNoClick";
                break;
            default:
                event = "/click/OrderConfirm/ExitCardDisplay/Enroll";
                break;
        }
        this.owner.logEvent(event, 1);
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.owner.showing = false;
        this.callback.invoke();
    }
}
