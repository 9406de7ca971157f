package com.elmedor.pigeon.module.order;

import com.elmedor.pigeon.module.order.model.OrderDetail;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderDetailDataSource {
    /**
     * Suspend-style fetch: the OrderDetail arrives either as the return value or through the
     * continuation.
     */
    @Nullable
    Object fetchOrderDetail(long id, @NotNull Continuation<? super OrderDetail> continuation);
}
