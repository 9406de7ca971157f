/*
 * Declares the customer service contract: an open action taking an optional Context and a non-null
 * keyFrom, plus non-null route handlers and service name.
 */
package com.elmedor.android.mediator.customerservice;

import android.content.Context;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 客服路由提供者
 */
public interface CustomerServiceProvider {

    void open(@Nullable Context context, @NotNull String keyFrom);

    @NotNull
    List<RouteHandler> getRoutes();

    @NotNull
    String getServiceName();
}
