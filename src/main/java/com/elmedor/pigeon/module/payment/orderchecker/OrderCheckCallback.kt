package com.elmedor.pigeon.module.payment.orderchecker

import com.elmedor.pigeon.module.payment.helper.OrderStatusPoller

/** One polling run of [checker]: [listener] judges each fetched status, for at most [maxAttempts] retries. */
class OrderCheckCallback(
    @JvmField val checker: OrderChecker2,
    @JvmField val listener: OrderChecker2,
    @JvmField val maxAttempts: Int,
) : OrderStatusPoller.OrderPollCallback
