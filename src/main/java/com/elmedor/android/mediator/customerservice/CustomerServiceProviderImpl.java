/*
 * Satisfies the customer service contract with inert defaults, so opening it has no effect and it
 * adds no routes.
 */
package com.elmedor.android.mediator.customerservice;

import android.content.Context;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 客服路由默认实现
 * <p>
 * 默认实现为 no-op / 空列表 / 空字符串。
 */
public final class CustomerServiceProviderImpl implements CustomerServiceProvider {

    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    /**
     * Always the empty string, so callers that display or compare the service name get no text.
     */
    @NotNull
    public final String serviceName = "";

    /**
     * Ignores both arguments and does nothing, so a null context is accepted without error.
     */
    @Override
    public void open(@Nullable Context context, @NotNull String keyFrom) {
    }

    @Override
    @NotNull
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @NotNull
    @Override
    public String getServiceName() {
        return this.serviceName;
    }
}
