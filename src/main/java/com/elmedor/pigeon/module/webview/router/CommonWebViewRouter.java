/*
 * Routes uris whose host ends in one of the allowed suffixes to CommonBrowserFragment. It stores
 * the full uri string under "url" and marks the arguments for a transparent status bar before the
 * base router adds its common parameters.
 */
package com.elmedor.pigeon.module.webview.router;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.module.webview.fragment.BaseBrowserFragment;
import com.elmedor.pigeon.module.webview.fragment.CommonBrowserFragment;

public class CommonWebViewRouter extends BaseRouter {
    public static String[] allowedHosts = { ".tutoring.example", ".learning.example" };

    public CommonWebViewRouter() { super(false); }

    @Override
    public Class<? extends Fragment> resolveFragment(Uri uri) { return CommonBrowserFragment.class; }

    // Handles any uri whose host ends with one of the allowed suffixes.
    @Override
    public boolean canHandle(Uri uri) {
        // Each suffix starts with a dot, so shop.tutoring.example matches but bare
        // tutoring.example does not; a null or empty host never matches.
        for (String h : allowedHosts) { String host = uri.getHost(); if (!TextUtils.isEmpty(host) && host.endsWith(h)) { return true; } }
        return false;
    }
    @Override
    public Bundle addCommonParams(Uri uri, Bundle bundle) {
        bundle.putString("url", uri.toString());
        Bundle params = BaseBrowserFragment.withTransparentStatusBar(bundle);
        super.addCommonParams(uri, params);
        return params;
    }
}
