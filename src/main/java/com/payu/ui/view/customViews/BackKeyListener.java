/*
 * Key listener that turns a back-key press on the dialog into a close request on the quick pay
 * view model, passing the sheet's fragment stack.
 */
package com.payu.ui.view.customViews;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.payu.ui.viewmodel.QuickPayViewModel;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final QuickPaySheet owner;

    public BackKeyListener(QuickPaySheet quickPaySheet) {
        this.owner = quickPaySheet;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        QuickPaySheet quickPaySheet = this.owner;
        // Acts only on KEYCODE_BACK (4) with ACTION_DOWN (0). It returns false on every path, so
        // the dialog's own key handling still runs.
        if (keyCode != 4 || keyEvent.getAction() != 0) {
            return false;
        }
        QuickPayViewModel viewModel = quickPaySheet.viewModel;
        if (viewModel == null) {
            return false;
        }
        viewModel.onCloseRequested(quickPaySheet.fragmentStack);
        return false;
    }
}
