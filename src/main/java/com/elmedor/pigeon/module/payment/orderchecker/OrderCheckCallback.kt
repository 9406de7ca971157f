package com.elmedor.pigeon.module.payment.orderchecker

import com.elmedor.pigeon.module.payment.helper.OrderStatusPoller

/** One polling run of [checker]: [listener] judges each fetched status, for at most [maxAttempts] retries. */
class OrderCheckCallback(
    val checker: OrderChecker2,
    val listener: OrderChecker2,
    val maxAttempts: Int,
) : OrderStatusPoller.OrderPollCallback
