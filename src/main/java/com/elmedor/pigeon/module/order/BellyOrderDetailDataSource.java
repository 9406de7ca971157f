package com.elmedor.pigeon.module.order;

import com.elmedor.pigeon.module.order.model.BellyOrderDetail;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BellyOrderDetailDataSource {
    /**
     * Suspend-style call: the detail comes back either as the return value or later through the
     * continuation.
     */
    @Nullable
    Object getBellyOrderDetail(long bellyOrderId, @NotNull Continuation<? super BellyOrderDetail> continuation);
}
