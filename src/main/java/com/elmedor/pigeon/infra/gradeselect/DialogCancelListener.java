/*
 * When the dialog is cancelled, it reports through the host callback's onError with an empty
 * reason, so no grade reaches onGradeSelected.
 */
package com.elmedor.pigeon.infra.gradeselect;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public DialogCancelListener(GradeSelectDialog host) {
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        this.host.callback.onError("");
    }

    public final GradeSelectDialog host;
}
