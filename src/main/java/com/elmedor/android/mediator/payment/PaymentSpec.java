/*
 * Declares a payment module's auto-pay switch, a Bundle built from two boolean flags, and its list
 * of route handlers.
 */
package com.elmedor.android.mediator.payment;

import android.os.Bundle;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PaymentSpec {

    void setAutoPay(boolean status);

    @NotNull
    Bundle createBundle(boolean autoPay, boolean launchPay);

    @NotNull
    List<RouteHandler> getRoutes();
}
