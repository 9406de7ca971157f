/*
 * Prepares WebViews for in-app pages. configureWebView applies the shared settings and user agent,
 * and syncCookies copies every cookie from CookieStore2 into the platform CookieManager before a
 * page loads. extractDomain reduces a URL to the domain handed to CookieManager, and
 * cookieMatchesUrl decides whether a cookie belongs to the requested host. The cookie writes
 * happen on the calling thread; only the flush to disk runs later, on an IO coroutine.
 */
package com.elmedor.pigeon.module.webview.base.helper;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elmedor.android.common.configuration.Config;
import com.elmedor.common.network.cookie.CookieStore2;

import java.net.HttpCookie;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

/**
 * WebView 配置与 Cookie 同步辅助类。
 */
public class WebViewHelper {

    /**
     * 注入 Pigeon 专属 UA，文本缩放 100%，并开启 JS 与 DOM 存储。
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(WebView webView) {
        // Runs before the null check, so debug builds enable remote content debugging even when no
        // WebView is passed.
        if (Config.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        // Extends the WebView's default UA rather than replacing it.
        settings.setUserAgentString(
                BrowserUtils.buildUserAgent(settings.getUserAgentString()));
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        // Compatibility mode lets an HTTPS page load some insecure subresources, such as images,
        // instead of blocking all mixed content.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 允许 WebView 自动播放音视频，无需用户手势。
        settings.setMediaPlaybackRequiresUserGesture(false);
        // 启用 localStorage / sessionStorage。
        settings.setDomStorageEnabled(true);
    }

    public static String extractDomain(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return "";
        }
        try {
            URL url = new URL(urlString);
            String domainStr = url.getHost();
            int len = domainStr.split("\\.").length;
            return len == 2 ? domainStr : domainStr.substring(domainStr.indexOf(".") + 1);
        } catch (Exception e) {
            return urlString;
        }
    }

    public static void syncCookies(String url) {
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        List<HttpCookie> httpCookies = CookieStore2.store.getCookies();
        for (HttpCookie cookie : httpCookies) {
            if (cookie != null) {
                // The cookie string carries the cookie's own domain attribute, while the key
                // passed to setCookie is the trimmed domain of the page URL.
                String domain = extractDomain(url);
                String cookieString = cookie.getName() + "=" + cookie.getValue()
                        + "; domain=" + cookie.getDomain();
                if (cookieMatchesUrl(cookie, url)) {
                    cookieManager.setCookie(domain, cookieString);
                }
                // Whether or not the cookie matched the page, it is also set for the domains of
                // two fixed hosts.
                cookieManager.setCookie(extractDomain("http://www.alpha.example"), cookieString);
                cookieManager.setCookie(extractDomain("http://www.beta.example"), cookieString);
            }
        }
        // 异步把 Cookie 写入持久存储
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new Function2() {
            @Override
            public Object invoke(Object scope, Object continuation) {
                cookieManager.flush();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Matches a host against the cookie domain: a leading dot is dropped, then the host must equal
     * the domain or end with a dot followed by it. Example: domain .example.com matches
     * m.example.com and example.com, but not badexample.com. Empty inputs and unparsable URLs give
     * false.
     */
    private static boolean cookieMatchesUrl(HttpCookie cookie, String urlString) {
        String cookieDomain = cookie.getDomain();
        if (TextUtils.isEmpty(urlString) || TextUtils.isEmpty(cookieDomain)) {
            return false;
        }
        try {
            String host = new URL(urlString).getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            host = host.toLowerCase(Locale.US);
            String d = cookieDomain.toLowerCase(Locale.US);
            if (d.startsWith(".")) {
                d = d.substring(1);
            }
            return !d.isEmpty() && (host.equals(d) || host.endsWith("." + d));
        } catch (Exception e) {
            return false;
        }
    }
}
