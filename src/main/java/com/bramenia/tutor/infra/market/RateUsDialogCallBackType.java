/*
 * Enumerates four dialog callback kinds: close, in-app rate, store rate and feedback.
 */
package com.bramenia.tutor.infra.market;

public enum RateUsDialogCallBackType {
    CLOSE,
    IN_APP_RATE,
    PLAY_STORE_RATE,
    FEEDBACK
}
