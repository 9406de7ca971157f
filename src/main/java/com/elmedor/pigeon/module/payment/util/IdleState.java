/*
 * Stateless PaymentState; with no equals override, its shared instance compares by identity.
 */
package com.elmedor.pigeon.module.payment.util;

import org.jetbrains.annotations.NotNull;

public final class IdleState implements PaymentState {
    @NotNull
    public static final IdleState instance = new IdleState();
}
