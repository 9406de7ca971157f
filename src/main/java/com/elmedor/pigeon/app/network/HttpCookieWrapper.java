package com.elmedor.pigeon.app.network;

import java.net.HttpCookie;

/**
 * Plain-field copy of an {@link HttpCookie} that Gson can write and read (from Android 12 on Gson
 * may not reach HttpCookie's own fields). {@link #httpCookie()} makes the cookie again.
 */
public final class HttpCookieWrapper {
    public String name;
    public String value;
    public String domain;
    public String path;
    public long maxAge;
    public boolean secure;
    public boolean httpOnly;
    public int version;
    /** When the cookie was stored, so that the remaining max-age can be worked out on reading. */
    public long createdAt;

    public HttpCookieWrapper(HttpCookie cookie) {
        name = cookie.getName();
        value = cookie.getValue();
        domain = cookie.getDomain();
        path = cookie.getPath();
        maxAge = cookie.getMaxAge();
        secure = cookie.getSecure();
        httpOnly = cookie.isHttpOnly();
        version = cookie.getVersion();
        createdAt = System.currentTimeMillis();
    }

    public HttpCookie httpCookie() {
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setDomain(domain);
        cookie.setPath(path);
        cookie.setMaxAge(maxAge < 0 ? maxAge : Math.max(0, maxAge - (System.currentTimeMillis() - createdAt) / 1000));
        cookie.setSecure(secure);
        cookie.setHttpOnly(httpOnly);
        cookie.setVersion(version);
        return cookie;
    }
}
