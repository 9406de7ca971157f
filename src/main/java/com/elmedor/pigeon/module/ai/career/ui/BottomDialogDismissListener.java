/*
 * Click listener that dismisses the given bottom dialog on any tap, ignoring which view was
 * clicked.
 */
package com.elmedor.pigeon.module.ai.career.ui;

import android.view.View;

public final class BottomDialogDismissListener implements View.OnClickListener {

    public final BaseBottomDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public BottomDialogDismissListener(BaseBottomDialog baseBottomDialog) {
        this.dialog = baseBottomDialog;
    }
}
