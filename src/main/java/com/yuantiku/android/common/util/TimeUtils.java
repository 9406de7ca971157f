package com.yuantiku.android.common.util;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** Milliseconds since the given System.currentTimeMillis() reading. */
    public static long elapsedSince(long startMillis) {
        return System.currentTimeMillis() - startMillis;
    }
}
