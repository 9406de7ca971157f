package com.elmedor.android.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes a text for a url parameter: its UTF-8 bytes as url-safe Base64 without padding or line breaks. */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
