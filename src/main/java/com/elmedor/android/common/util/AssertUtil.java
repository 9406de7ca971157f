package com.elmedor.android.common.util;

import com.elmedor.android.common.configuration.Config;
import com.elmedor.common.log.Logger2;

/**
 * Checks of states that should not happen: a failed check is logged, and in debug builds it also
 * throws so that it is seen at once.
 */
public final class AssertUtil {

    private AssertUtil() {
    }

    public static void assertTrue(boolean condition, String message, Throwable cause) {
        if (condition) {
            return;
        }
        Logger2.Companion.tag("AssertUtil").error(cause, message);
        if (Config.isDebug()) {
            AssertionError error = new AssertionError(message);
            if (cause != null) {
                error.initCause(cause);
            }
            throw error;
        }
    }

    public static void check(boolean condition, String message, Throwable cause) {
        assertTrue(condition, message, cause);
    }
}
