/*
 * Routes four webview paths, plain and v2 in both the webview and openWebView forms, to
 * CommonBrowserFragment. It adds the transparent status bar flag before the base router's common
 * parameters and, unlike CommonWebViewRouter, puts no "url" entry in.
 */
package com.elmedor.pigeon.module.webview.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.webview.fragment.BaseBrowserFragment;
import com.elmedor.pigeon.module.webview.fragment.CommonBrowserFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewRouter extends BaseRouter {
    public WebViewRouter() { super(false, UriHelper2.buildUris("pigeon/webview", "pigeon/openWebView", "pigeon/v2/webview", "pigeon/v2/openWebView")); }

    @NotNull
    @Override
    public Bundle addCommonParams(@NotNull Uri uri, @NotNull Bundle bundle) {
        Bundle params = BaseBrowserFragment.withTransparentStatusBar(bundle);
        // The base parameters go into the bundle that is returned, so the caller gets both sets.
        super.addCommonParams(uri, params);
        return params;
    }

    @NotNull
    @Override
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) { return CommonBrowserFragment.class; }
}
