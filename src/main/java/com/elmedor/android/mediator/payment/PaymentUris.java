/*
 * Builds payment route Uris: a fixed pay route constant and a route carrying an order id and an
 * optional source.
 */
package com.elmedor.android.mediator.payment;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentUris {

    @NotNull
    public static final PaymentUris INSTANCE = null;

    @NotNull
    public static final Uri PAY_URI = RouteBuilder.build("pigeon/user/order/pay");

    /**
     * For example orderId 42 with from null gives pigeon/user/order/pay?orderId=42, and with from
     * "home page" it adds &keyfrom=home%20page, since Uri.encode escapes the space.
     */
    @JvmStatic
    @NotNull
    public static final Uri buildPayUri(int orderId, @Nullable String from) {
        return RouteBuilder.build("pigeon/user/order/pay?orderId=" + orderId +
                (from == null ? "" : "&keyfrom=" + Uri.encode(from)));
    }
}
