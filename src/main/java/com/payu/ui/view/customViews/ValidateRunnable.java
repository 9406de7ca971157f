/*
 * Runnable that, when the owning VpaInputSheet has a validate listener, asks it to validate the
 * sheet's payment option. Unlike mode 0 of DeferredActionRunnable, it runs for any payment type,
 * including UPI and null.
 */
package com.payu.ui.view.customViews;

import com.payu.ui.model.listeners.BottomSheetValidateApiListener;

public final class ValidateRunnable implements Runnable {
    public final SeekRequest.VpaInputSheet owner;

    public ValidateRunnable(SeekRequest.VpaInputSheet vpaInputSheet) {
        this.owner = vpaInputSheet;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SeekRequest.VpaInputSheet vpaInputSheet = this.owner;
        BottomSheetValidateApiListener bottomSheetValidateApiListener = vpaInputSheet.validateListener;
        if (bottomSheetValidateApiListener != null) {
            bottomSheetValidateApiListener.validate(vpaInputSheet.paymentOption, vpaInputSheet);
        }
    }
}
