package com.elmedor.common.network.cookie;

import java.net.HttpCookie;

/**
 * Reads the session cookies that the network stack keeps.
 */
public final class CookieHelper {
    private CookieHelper() {
    }

    /** The value of the first unexpired cookie of that name, or null. */
    public static String getCookie(String name) {
        for (HttpCookie cookie : CookieStore2.store.getCookies()) {
            if (cookie.getName().equals(name)) {
                return cookie.getValue();
            }
        }
        return null;
    }
}
