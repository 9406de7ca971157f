/*
 * Contract for a status tip: a display text and an integer type. StatusTipChecker decides which
 * tips the presenter acts on.
 */
package com.vallenix.tutor.live.module.statustip.model;

import org.jetbrains.annotations.NotNull;

public interface StatusTip {
    int DEFAULT_TYPE = 0;

    final class StatusTipChecker {
        public static final StatusTipChecker INSTANCE = new StatusTipChecker();

        public final boolean isLoadingTip(@NotNull StatusTip statusTip) {
            // Only LoadingStatusTip, its subclasses and ClosingStatusTip pass. Any other StatusTip
            // is ignored by StatusTipPresenter.
            return (statusTip instanceof LoadingStatusTip) || (statusTip instanceof ClosingStatusTip);
        }
    }

    int getType();

    @NotNull
    String getText();
}
