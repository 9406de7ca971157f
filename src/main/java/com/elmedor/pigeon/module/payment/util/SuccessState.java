/*
 * A payment state holding an OpenOrder, assigned once in the constructor and final from then on.
 */
package com.elmedor.pigeon.module.payment.util;

import com.elmedor.pigeon.module.payment.base.model.OpenOrder;

import org.jetbrains.annotations.NotNull;

public final class SuccessState implements PaymentState {
    @NotNull
    public final OpenOrder order;

    public SuccessState(@NotNull OpenOrder order) {
        this.order = order;
    }
}
