package com.yuantiku.android.common.util;

import android.net.Uri;

public final class StringEncoder {

    private StringEncoder() {
    }

    /** Encodes text for use as one query parameter value. */
    public static String encode(String s) {
        return s == null ? "" : Uri.encode(s);
    }

    /** Splits a URL at its first '?': [address, query]; the query is "" when there is none. */
    public static String[] splitUrl(String url) {
        if (url == null) {
            return new String[]{"", ""};
        }
        int q = url.indexOf('?');
        return q < 0 ? new String[]{url, ""} : new String[]{url.substring(0, q), url.substring(q + 1)};
    }
}
