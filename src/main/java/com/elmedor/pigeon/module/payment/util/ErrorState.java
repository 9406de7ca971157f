/*
 * A payment state carrying a TutorApiException, fixed at construction because the field is final
 * and assigned once.
 */
package com.elmedor.pigeon.module.payment.util;

import com.elmedor.common.network.model.TutorApiException;

import org.jetbrains.annotations.NotNull;

public final class ErrorState implements PaymentState {
    @NotNull
    public final TutorApiException exception;

    public ErrorState(@NotNull TutorApiException exception) {
        this.exception = exception;
    }
}
