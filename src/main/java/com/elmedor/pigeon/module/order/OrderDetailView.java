package com.elmedor.pigeon.module.order;

import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.order.base.model.item.OrderItem;
import com.elmedor.pigeon.module.order.model.Payment;
import com.elmedor.pigeon.module.payment.base.model.OrderStatus;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderDetailView extends MvpView {
    /**
     * The item list may be null, so implementations must handle that as well as an empty list.
     */
    void showOrderItems(@Nullable List<OrderItem> list, long startTime);

    /**
     * payment and statusText are required; orderStatus may be null and still has to render.
     */
    void showPaymentInfo(@NotNull Payment payment, @NotNull String statusText, boolean showAction, @Nullable OrderStatus orderStatus);
}
