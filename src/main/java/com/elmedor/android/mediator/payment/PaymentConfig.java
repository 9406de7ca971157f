/*
 * Supplies the payment module's route handlers, three router objects created with each config
 * instance and kept in one final list that getRoutes hands back on every call.
 */
package com.elmedor.android.mediator.payment;

import android.os.Bundle;

import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.module.payment.router.LiveSaleOpenOrderRouter;
import com.elmedor.pigeon.module.payment.router.OpenOrderRouter;
import com.elmedor.pigeon.module.payment.router.QuickPayRouter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * The payment pages' routes. setAutoPay is ignored, and createBundle returns a new empty Bundle whatever flags are passed.
 */
public final class PaymentConfig implements PaymentSpec {

    /**
     * Order is LiveSaleOpenOrderRouter, OpenOrderRouter, QuickPayRouter; a caller that tries
     * handlers in list order tries them in that sequence.
     */
    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.listOf(new LiveSaleOpenOrderRouter(), new OpenOrderRouter(), new QuickPayRouter());

    @Override
    @NotNull
    public Bundle createBundle(boolean trigger, boolean content) {
        return new Bundle();
    }

    @Override
    public void setAutoPay(boolean enabled) {
    }

    @Override
    @NotNull
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }
}
