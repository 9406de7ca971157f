/*
 * Hands the order module's routes to the app's router: one handler for the orders list and none as
 * fallback.
 */
package com.elmedor.pigeon.module.order

import com.elmedor.android.mediator.order.OrderRouteSpec
import com.elmedor.android.mediator.router.RouteHandler
import com.elmedor.pigeon.module.order.router.MyOrdersRouter

/** The order module's routes for [com.elmedor.pigeon.infra.router.UriRouterRegistry]. */
class OrderSupport : OrderRouteSpec {
    /**
     * Builds a new MyOrdersRouter on each call.
     */
    override fun getRoutes(): List<RouteHandler> = listOf(MyOrdersRouter())

    override fun getFallbackRoutes(): List<RouteHandler> = emptyList()
}
