/*
 * Delayed retry posted after a failed poll request. It re-polls by the stored id with attempt + 1
 * and the same callback, so the counter that limits retries grows each time.
 */
package com.elmedor.pigeon.module.payment.helper;

/**
 * Runnable for delayed retry with orderId fallback callback.
 */
public class OrderPollRetryByIdTask implements Runnable {
    public final OrderStatusPoller poller;
    public final int orderId;
    public final int attempt;
    public final OrderStatusPoller.OrderPollCallback callback;

    public OrderPollRetryByIdTask(OrderStatusPoller poller, int orderId, int attempt,
                           OrderStatusPoller.OrderPollCallback callback) {
        this.poller = poller;
        this.orderId = orderId;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public void run() {
        poller.pollOrderStatus(orderId, attempt + 1, callback);
    }
}
