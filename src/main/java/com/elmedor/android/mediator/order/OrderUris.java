/*
 * Holds the order list route as a constant Uri, built once when the class initialises.
 */
package com.elmedor.android.mediator.order;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import org.jetbrains.annotations.NotNull;

public final class OrderUris {

    @NotNull
    public static final Uri LIST_URI = RouteBuilder.build("pigeon/user/order/list");
}
