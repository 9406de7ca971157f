/*
 * Callbacks that a market dialog sends to its owner, passing the dialog itself where one is
 * needed.
 */
package com.bramenia.tutor.infra.market;

import android.app.Dialog;

import org.jetbrains.annotations.NotNull;

public interface MarketDialogListener {
    void onDismiss(@NotNull Dialog dialog);

    void onCancel(@NotNull Dialog dialog);

    void onActionClick(@NotNull Dialog dialog);

    void onShow();
}
