package com.elmedor.pigeon.module.payment.ui;

import com.elmedor.pigeon.infra.frog.FrogTracker;

import org.jetbrains.annotations.NotNull;

/** The order page's side of an {@link OpenOrderContentView}. */
public interface OrderDisplayListener {
    /** The view has left the screen. */
    void onDismiss();

    /** A dynamic display has been shown: time to open the payment. */
    void onDisplayRefresh();

    /** The page's event tracker, with the order's fields. */
    @NotNull
    FrogTracker getFrogHelper();

    /** The coupon row was clicked: pick another coupon. */
    default void onCouponClick() {
    }

    /** The order's pay time has run out. */
    void onRetry();
}
