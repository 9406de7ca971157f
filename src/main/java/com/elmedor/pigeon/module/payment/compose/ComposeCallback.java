/*
 * Declares the callbacks a compose input reports to: text changes, submitted text, and a
 * ContactKind result.
 */
package com.elmedor.pigeon.module.payment.compose;

import org.jetbrains.annotations.NotNull;

public interface ComposeCallback {

    void onInputChanged(@NotNull final String content);

    void onSubmit(@NotNull final String content);

    void onResult(@NotNull ContactKind kind);
}
