/*
 * Runs one of three click actions, chosen by an integer fixed at construction. Type 0 only checks
 * that the target is a non-null NotificationPresenter. Type 1 calls s4(false) on a
 * CheckoutActivity. Any other type dismisses the target as a Dialog.
 */
package com.vallenix.tutor.live.module.notification;

import android.app.Dialog;
import android.view.View;

import com.payu.ui.view.activities.CheckoutActivity;

import java.util.Objects;

/**
 * Shared click listener; {@code type} selects the action performed on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    /**
     * The runtime class must match type, or the cast in onClick throws ClassCastException; for
     * example, type 2 with a non-Dialog target fails.
     */
    public final Object target;

    public ActionClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                final Object presenter = this.target;
                Objects.requireNonNull((NotificationPresenter) presenter);
                break;
            }
            case 1: {
                final CheckoutActivity checkoutActivity = (CheckoutActivity) this.target;
                int checkoutFlag = CheckoutActivity.l0;
                checkoutActivity.s4(false);
                break;
            }
            // Covers every type other than 0 and 1, such as 2 or -1.
            default: {
                final Object dialog = this.target;
                ((Dialog) dialog).dismiss();
                break;
            }
        }

    }

}
