/*
 * Dispatches a click by kind. Kind 0 forwards an action click to the sign-in items host, 1 moves
 * an order to its next pay method, and any other kind lets a verification input handle the click.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.view.View;

import com.elmedor.pigeon.module.payment.OpenOrderFragment;
import com.elmedor.pigeon.module.payment.model.PayMethod;
import com.elmedor.pigeon.module.userStart.login.ui.VerificationInput;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must match the type that its kind's case casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SignInItemsHolder) this.target).host.onActionClick();
                return;
            case 1:
                OpenOrderFragment openOrderFragment = (OpenOrderFragment) this.target;
                PayMethod payMethod = openOrderFragment.selectedPayMethod;
                // A missing selection counts as UNKNOWN, so the first click selects whatever
                // UNKNOWN.next() returns.
                if (payMethod == null) {
                    payMethod = PayMethod.UNKNOWN;
                }
                openOrderFragment.selectPayMethod(payMethod.next());
                return;
            default:
                VerificationInput verificationInput = (VerificationInput) this.target;
                verificationInput.handleClick();
                return;
        }
    }

    public SwitchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
