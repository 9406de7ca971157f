package com.elmedor.pigeon.module.payment.helper;

/**
 * Source of the exit pay card trigger.
 */
public enum ExitPaySource {
    /**
     * Every value except CANCEL_CLICKED logs the enroll event when its card is clicked.
     */
    UNKNOWN,
    CANCEL_CLICKED,
    BACK_PRESSED
}
