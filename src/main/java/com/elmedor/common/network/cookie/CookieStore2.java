package com.elmedor.common.network.cookie;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.pigeon.app.network.PersistentCookieStore;

import java.net.CookieStore;

/**
 * The cookie store of the network stack, kept in the app's preferences so that the session
 * outlives the process. Read after the application context is set.
 */
public final class CookieStore2 {
    public static final CookieStore store = new PersistentCookieStore(AppContext.getApplicationContext());

    private CookieStore2() {
    }
}
