package com.elmedor.android.common.webview.base;

import android.webkit.ValueCallback;

/**
 * The page side of the bridge: runs a script in the page (a WebView does this already).
 */
public interface WebViewHost {

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
}
