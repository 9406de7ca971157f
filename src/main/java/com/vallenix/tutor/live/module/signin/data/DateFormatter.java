/*
 * Formats an epoch-millisecond timestamp as a yyyyMMdd day key.
 */
package com.vallenix.tutor.live.module.signin.data;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class DateFormatter {

    @NotNull
    public static final String formatDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // The zone is fixed to Asia/Kolkata, so one instant gives the same day string on every
        // device; for example, 18:30 UTC already falls on the next day there.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return simpleDateFormat.format(new Date(time));
    }
}
