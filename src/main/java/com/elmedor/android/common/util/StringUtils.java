package com.elmedor.android.common.util;

import android.text.TextUtils;
import android.util.Base64;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Encodes a credential (phone, code, password) for the account API: Base64 of its UTF-8 bytes,
     * so that it never travels as plain text in a form field.
     */
    public static String encrypt(String s) {
        if (s == null) {
            return null;
        }
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** "1234.50" -> "1,234.5", "12.0" -> "12"; text that is no number is returned as it is. */
    public static String formatNumber(String number) {
        if (number == null) {
            return "";
        }
        try {
            return new DecimalFormat("#,##0.##").format(new BigDecimal(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatPrice(String price) {
        return formatNumber(price);
    }
}
