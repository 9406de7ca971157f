/*
 * Click action for a dialog's positive button: dispatches the stored uri through the owner
 * DialogRouter's dispatcher, if one is set, then dismisses the dialog. It returns Unit to satisfy
 * Function1.
 */
package com.elmedor.pigeon.infra.serverexception;

import android.content.DialogInterface;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositiveClickListener implements Function1 {
    public final DialogRouter owner;
    public final Uri uri;

    public PositiveClickListener(DialogRouter owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object dialogInterface) {
        // The dispatch runs before the dismiss, so the dialog's dismiss listener fires only after
        // the action's route has been handled.
        if (this.owner.listener != null) {
            this.owner.listener.dispatch(this.uri);
        }

        DialogInterface dialog = (DialogInterface) dialogInterface;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
