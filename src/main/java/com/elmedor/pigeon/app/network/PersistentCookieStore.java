/*
 * Keeps HTTP cookies in an in-memory map keyed by a host-only URI, and mirrors each host's list
 * into a private SharedPreferences file as a JSON string. The constructor loads every stored entry
 * once and drops expired cookies. After that, add and remove rewrite the affected host's entry,
 * and removeAll clears both the map and the file. get and getCookies prune expired cookies from
 * memory only, so the stored JSON keeps them until the next write for that host. Below Android S
 * the JSON holds HttpCookie directly; from S on it holds HttpCookieWrapper, and decodeCookies
 * reads whichever shape the current level writes.
 */
package com.elmedor.pigeon.app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.reflect.TypeToken;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.android.common.util.AssertUtil;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 持久化cookie存储
 */
public class PersistentCookieStore implements CookieStore {
    /**
     * Backing file; each key is a host URI string and each value is the JSON list of that host's
     * cookies.
     */
    public final SharedPreferences prefs;
    /**
     * In-memory copy used by every lookup. Keys come from toHostUri, so cookies added without a
     * URI sit under a null key that is never written to prefs.
     */
    public final Map<URI, List<HttpCookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("tutor_cookie_store", Context.MODE_PRIVATE);

        // Load any previously stored cookies into the store.
        Set<String> cookieStrings = prefs.getAll().keySet();
        if (!cookieStrings.isEmpty()) {
            for (String key : cookieStrings) {
                String cookieStr = prefs.getString(key, "[]");

                // Drop the data if it's corrupted.
                List<HttpCookie> cookieList = null;
                try {
                    cookieList = decodeCookies(cookieStr);
                } catch (Exception e) {
                    // A corrupt entry is overwritten with an empty string and gets no map entry,
                    // so that host starts with no cookies. The raw string goes into the reported
                    // exception's message.
                    prefs.edit().putString(key, "").apply();
                    AssertUtil.assertTrue(false, null, new Exception(cookieStr, e));
                }

                if (cookieList != null) {
                    // Filter out expired cookies.
                    for (Iterator<HttpCookie> it = cookieList.iterator(); it.hasNext(); ) {
                        HttpCookie cookie = it.next();
                        if (cookie.hasExpired()) {
                            it.remove();
                        }
                    }
                    // URI.create turns the stored key back into the same host URI that add used
                    // when writing it.
                    cookies.put(URI.create(key), cookieList);
                }
            }
        }
    }

    public final URI toHostUri(URI uri) {
        if (uri == null) return null;

        try {
            return new URI("http", uri.getHost(), null, null);
        } catch (URISyntaxException e) {
            return uri;
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie == null) throw new NullPointerException("cookie == null");
        uri = toHostUri(uri);

        List<HttpCookie> uriCookies = cookies.get(uri);
        if (uriCookies == null) {
            uriCookies = new ArrayList<>();
            cookies.put(uri, uriCookies);
        } else {
            // HttpCookie equality compares name, domain and path, so an older cookie with the same
            // identity is dropped and the new one is appended in its place.
            uriCookies.remove(cookie);
        }

        uriCookies.add(cookie);
        String cookieStr;
        // Encodes in the same shape that decodeCookies expects for this SDK level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            cookieStr = JsonHelper.toJson(uriCookies);
        } else {
            List<HttpCookieWrapper> uriCookieWrappers = new ArrayList<>(uriCookies.size());
            for (HttpCookie uriCookie : uriCookies) {
                uriCookieWrappers.add(new HttpCookieWrapper(uriCookie));
            }
            cookieStr = JsonHelper.toJson(uriCookieWrappers);
        }
        // The whole list for the host is rewritten on every add, and apply() writes
        // asynchronously. Cookies added without a URI are kept in memory only.
        if (uri != null) prefs.edit().putString(uri.toString(), cookieStr).apply();
    }

    /**
     * Parses one stored JSON list in the shape chosen by SDK level. From S on, null wrapper
     * elements are skipped and a null parse result is returned as null, which the constructor
     * treats as nothing to load. Parse errors propagate to the caller.
     */
    public final List<HttpCookie> decodeCookies(String cookieStr) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return JsonHelper.fromJson(cookieStr, new TypeToken<List<HttpCookie>>() {
            }.getType());
        } else {
            List<HttpCookieWrapper> cookieWrappers = JsonHelper.fromJson(cookieStr, new TypeToken<List<HttpCookieWrapper>>() {
            }.getType());
            if (cookieWrappers == null) return null;

            ArrayList<HttpCookie> httpCookies = new ArrayList<>(cookieWrappers.size());
            for (HttpCookieWrapper cookieWrapper : cookieWrappers) {
                if (cookieWrapper != null) {
                    httpCookies.add(cookieWrapper.httpCookie());
                }
            }
            return httpCookies;
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        if (uri == null) throw new NullPointerException("uri == null");

        List<HttpCookie> result = new ArrayList<>();

        // Get cookies that match the URI.
        URI hostUri = toHostUri(uri);
        List<HttpCookie> hostUriCookies = cookies.get(hostUri);
        if (hostUriCookies != null) {
            for (Iterator<HttpCookie> i = hostUriCookies.iterator(); i.hasNext();) {
                HttpCookie cookie = i.next();
                if (cookie.hasExpired()) {
                    i.remove();
                } else {
                    result.add(cookie);
                }
            }
        }

        // Get cookies that domain match the host.
        for (Map.Entry<URI, List<HttpCookie>> entry : cookies.entrySet()) {
            // The exact host entry was handled above. Other entries add only cookies whose Domain
            // attribute domain-matches the host, and contains keeps any cookie from being listed
            // twice.
            if (hostUri.equals(entry.getKey())) continue;
            for (Iterator<HttpCookie> i = entry.getValue().iterator(); i.hasNext();) {
                HttpCookie cookie = i.next();
                if (HttpCookie.domainMatches(cookie.getDomain(), hostUri.getHost())) {
                    if (cookie.hasExpired()) {
                        i.remove();
                    } else {
                        if (!result.contains(cookie)) {
                            result.add(cookie);
                        }
                    }
                }
            }
        }

        // Returns a read-only view of a fresh list, so callers cannot change the store through it.
        return Collections.unmodifiableList(result);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();

        // Walks every entry, pruning expired cookies and using equals so that a cookie stored
        // under several hosts appears once.
        for (List<HttpCookie> cookieList : cookies.values()) {
            for (Iterator<HttpCookie> i = cookieList.iterator(); i.hasNext();) {
                HttpCookie cookie = i.next();
                if (cookie.hasExpired()) {
                    i.remove();
                } else if (!result.contains(cookie)) {
                    result.add(cookie);
                }
            }
        }
        return Collections.unmodifiableList(result);
    }

    @Override
    public synchronized List<URI> getURIs() {
        ArrayList<URI> result = new ArrayList<>(cookies.keySet());
        // Drops the null key that add creates for cookies given without a URI.
        result.remove(null);
        return Collections.unmodifiableList(result);
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        if (cookie == null) throw new NullPointerException("cookie == null");

        URI hostUri = toHostUri(uri);
        List<HttpCookie> uriCookies = cookies.get(hostUri);
        if (uriCookies != null) {
            // The host's list is written back even when nothing was removed; the return value says
            // only whether an equal cookie was found.
            boolean changed = uriCookies.remove(cookie);
            // Persist under the same key and format as add().
            String cookieStr;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                cookieStr = JsonHelper.toJson(uriCookies);
            } else {
                List<HttpCookieWrapper> uriCookieWrappers = new ArrayList<>(uriCookies.size());
                for (HttpCookie uriCookie : uriCookies) {
                    uriCookieWrappers.add(new HttpCookieWrapper(uriCookie));
                }
                cookieStr = JsonHelper.toJson(uriCookieWrappers);
            }
            if (hostUri != null) prefs.edit().putString(hostUri.toString(), cookieStr).apply();
            return changed;
        } else {
            return false;
        }
    }

    @Override
    public synchronized boolean removeAll() {
        // True when any host entry existed, even one whose list is empty.
        boolean result = !cookies.isEmpty();
        cookies.clear();
        // Clears every key in the file, including entries blanked as corrupt.
        prefs.edit().clear().apply();
        return result;
    }
}
