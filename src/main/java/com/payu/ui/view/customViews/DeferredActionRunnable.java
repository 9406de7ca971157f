/*
 * Runnable whose mode picks a deferred action on an untyped target. Mode 0 asks the
 * VpaInputSheet's validate listener to validate its payment option unless that option is UPI. Any
 * other mode tells the home fragment's presenter whether the page is visible.
 */
package com.payu.ui.view.customViews;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.listeners.BottomSheetValidateApiListener;
import com.elmedor.pigeon.module.home.HomeContract;
import com.elmedor.pigeon.module.home.HomeFragment;

import kotlin.reflect.KProperty;

public final class DeferredActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                SeekRequest.VpaInputSheet vpaInputSheet = (SeekRequest.VpaInputSheet) this.target;
                PaymentType paymentType = PaymentType.UPI;
                PaymentOption paymentOption = vpaInputSheet.paymentOption;
                // A null payment option yields a null type, which is not UPI, so validation still
                // runs and receives the null option; only a UPI option skips it.
                if (paymentType != (paymentOption == null ? null : paymentOption.getPaymentType())) {
                    BottomSheetValidateApiListener bottomSheetValidateApiListener = vpaInputSheet.validateListener;
                    if (bottomSheetValidateApiListener != null) {
                        bottomSheetValidateApiListener.validate(vpaInputSheet.paymentOption, vpaInputSheet);
                        return;
                    }
                    return;
                }
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                KProperty<Object>[] properties = HomeFragment.bindingProperties;
                HomeContract presenter = homeFragment.getPresenter();
                View view = homeFragment.getView();
                // Visible only when the fragment has a view and isShown reports that view and all
                // its ancestors as visible.
                presenter.setPageVisible(view != null && view.isShown());
                return;
        }
    }
}
