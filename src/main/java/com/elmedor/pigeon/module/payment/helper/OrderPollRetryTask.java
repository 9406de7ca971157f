/*
 * Delayed retry posted after a poll that succeeded but did not satisfy the listener. It takes the
 * id from the order just fetched and re-polls with attempt + 1 and the same callback, advancing
 * the retry counter.
 */
package com.elmedor.pigeon.module.payment.helper;

import com.elmedor.pigeon.module.payment.base.model.OpenOrder;

/**
 * Runnable for delayed retry with openOrder-based callback.
 */
public class OrderPollRetryTask implements Runnable {
    public final OrderStatusPoller poller;
    public final OpenOrder order;
    public final int attempt;
    public final OrderStatusPoller.OrderPollCallback callback;

    public OrderPollRetryTask(OrderStatusPoller poller, OpenOrder order, int attempt,
                       OrderStatusPoller.OrderPollCallback callback) {
        this.poller = poller;
        this.order = order;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public void run() {
        poller.pollOrderStatus(order.id, attempt + 1, callback);
    }
}
