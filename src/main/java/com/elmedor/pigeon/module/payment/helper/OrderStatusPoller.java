/*
 * Polls an open order by id through a fetcher launched in the lifecycle owner's coroutine scope.
 * Each response goes to the listener on the callback, which must be an OrderCheckCallback. An
 * unsatisfied status reposts a retry task on the main-thread handler until the attempt reaches
 * maxAttempts, where onPollTimeout fires. Request errors retry by id only when the listener
 * agrees, under a tighter limit.
 */
package com.elmedor.pigeon.module.payment.helper;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.api.retrofit.ApiCallback;
import com.elmedor.pigeon.module.payment.api.OpenOrderFetcher;
import com.elmedor.pigeon.module.payment.base.model.OpenOrder;
import com.elmedor.pigeon.module.payment.base.model.OrderStatus;
import com.elmedor.pigeon.module.payment.orderchecker.OrderCheckCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Handles polling order status with growing delays between attempts.
 */
public class OrderStatusPoller {

    /**
     * Callback for polling open order result.
     */
    public interface OrderPollCallback {
    }


    /**
     * Bound to the main looper, so posted retry tasks run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public LifecycleOwner lifecycleOwner;
    // Delay in seconds before the next attempt, indexed by attempt; one second outside the table
    public static int[] retryDelays = new int[] {
            1,2,3,5,8,13
    };

    /**
     * Creates a new OrderStatusPoller with the given lifecycle owner.
     *
     * @param lifecycleOwner the lifecycle owner for tying async work
     */
    public OrderStatusPoller(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void pollOrderStatus(int saleId, final int attempt, final OrderPollCallback callback) {
        ApiCallback apiCallback = new ApiCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        OpenOrder openOrder = (OpenOrder) o;
                        OrderCheckCallback checkCallback = (OrderCheckCallback) callback;
                        boolean satisfied = checkCallback.listener.handleStatus(openOrder, OrderStatus.of(openOrder.status));
                        boolean retry = false;
                        if (!satisfied) {
                            // For example, with maxAttempts 3 and a first attempt of 0, attempts 0
                            // to 2 retry and attempt 3 reports a timeout.
                            if (attempt >= checkCallback.maxAttempts) {
                                checkCallback.listener.onPollTimeout(openOrder, attempt);
                            } else {
                                retry = true;
                            }
                        }
                        if (retry) {
                            OrderPollRetryTask task = new OrderPollRetryTask(OrderStatusPoller.this, openOrder, attempt, callback);
                            // Attempt 3 waits retryDelays[3] = 5 s, while attempt 6 or a negative
                            // attempt falls outside the table and waits 1 s.
                            int delay = 1;
                            if (attempt >= 0 && attempt < retryDelays.length) {
                                delay = retryDelays[attempt];
                            }
                            handler.postDelayed(task, delay * 1000L);
                        }
                    }

                    @Override
                    public void onError(@NotNull TutorApiException e) {
                        OrderCheckCallback checkCallback = (OrderCheckCallback) callback;
                        boolean shouldRetry = checkCallback.listener.handleRequestError(null, checkCallback.checker.config);
                        // Error retries stop two attempts earlier than status retries: with
                        // maxAttempts 5 only attempts 0 to 2 are retried. Past that, nothing
                        // further is reported here.
                        if (shouldRetry && attempt < checkCallback.maxAttempts - 2) {
                            OrderPollRetryByIdTask task = new OrderPollRetryByIdTask(OrderStatusPoller.this, saleId, attempt, callback);
                            int delay = 1;
                            if (attempt >= 0 && attempt < retryDelays.length) {
                                delay = retryDelays[attempt];
                            }
                            handler.postDelayed(task, delay * 1000L);
                        }
                    }
                };
        // Each call starts exactly one fetch; the chain continues only through posted tasks that
        // call back into this method.
        new OpenOrderFetcher(saleId, apiCallback).launchIn(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
    }
}
