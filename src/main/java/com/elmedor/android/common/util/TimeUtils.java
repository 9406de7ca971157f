package com.elmedor.android.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Clock and date formatting. The clock follows the server: {@link #serverTimeOffset} (ms the server
 * is ahead of this device) is set from the Date header of API responses.
 */
public final class TimeUtils {

    public static volatile long serverTimeOffset = 0L;

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private TimeUtils() {
    }

    public static long serverTimeMillis() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public static long now() {
        return serverTimeMillis();
    }

    public static long currentTimeMillis() {
        return serverTimeMillis();
    }

    public static long currentTime() {
        return serverTimeMillis();
    }

    public static String timestampString() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String format(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    /** "HH:mm" of the given moment. */
    public static String formatTime(long timestamp) {
        return format(timestamp, "HH:mm");
    }

    /** "dd MMM yyyy" of the given moment. */
    public static String formatDate(long timestamp) {
        return format(timestamp, "dd MMM yyyy");
    }

    public static String formatDateTime(long timestamp) {
        return format(timestamp, "dd MMM yyyy HH:mm");
    }

    /** "HH:mm - HH:mm". */
    public static String formatTimeRange(long start, long end) {
        return formatTime(start) + " - " + formatTime(end);
    }

    /** "dd MMM yyyy - dd MMM yyyy". */
    public static String formatDateRange(long start, long end) {
        return formatDate(start) + " - " + formatDate(end);
    }

    /** "dd MMM yyyy HH:mm - HH:mm", the end's date repeated only when it falls on another day. */
    public static String formatDateTimeRange(long start, long end) {
        return formatDateTime(start) + " - " + (isSameDay(start, end) ? formatTime(end) : formatDateTime(end));
    }

    /** "EEE, dd MMM HH:mm - HH:mm". */
    public static String formatRange(long start, long end) {
        return format(start, "EEE, dd MMM ") + formatTimeRange(start, end);
    }

    /** A span of milliseconds as "mm:ss", or "H:mm:ss" from one hour on. */
    public static String formatDuration(long durationMs) {
        long totalSeconds = Math.max(0L, durationMs) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String formatDuration(long start, long end) {
        return formatDuration(end - start);
    }

    public static long getDayStart(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static boolean isSameDay(long a, long b) {
        return getDayStart(a) == getDayStart(b);
    }

    public static boolean isToday(long timestamp) {
        return isSameDay(timestamp, serverTimeMillis());
    }

    public static boolean isTomorrow(long timestamp) {
        return getDayStart(timestamp) == getDayStart(getDayStart(serverTimeMillis()) + DAY_MS + DAY_MS / 2);
    }

    public static boolean isYesterday(long timestamp) {
        return getDayStart(timestamp) == getDayStart(getDayStart(serverTimeMillis()) - DAY_MS / 2);
    }

    public static boolean isThisYear(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(serverTimeMillis());
        return year == c.get(Calendar.YEAR);
    }
}
