/*
 * Routes the v2 zipped-webview path to ZipBrowserFragment. It reads a WebPack from the incoming
 * extras and stores it under ARG_WEB_PACK beside the transparent status bar flag, then returns
 * whatever the base router's addCommonParams gives back.
 */
package com.elmedor.pigeon.module.webview.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.webview.fragment.BaseBrowserFragment;
import com.elmedor.pigeon.module.webview.webpack.WebPack;
import com.elmedor.pigeon.module.webview.webpack.ZipBrowserFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZipWebViewRouter extends BaseRouter {
    public ZipWebViewRouter() {
        super(false, UriHelper2.buildUris("pigeon/v2/openZippedWebView"));
    }

    @Nullable
    @Override
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return ZipBrowserFragment.class;
    }

    @NotNull
    @Override
    public Bundle addCommonParams(@NotNull Uri uri, @NotNull Bundle extras) {
        // The pack is read before withTransparentStatusBar touches the extras, so it comes from
        // the caller's bundle exactly as passed in.
        WebPack pack = WebPack.Companion.fromBundle(extras);
        Bundle params = BaseBrowserFragment.withTransparentStatusBar(extras);
        params.putSerializable(ZipBrowserFragment.ARG_WEB_PACK, pack);
        return super.addCommonParams(uri, params);
    }
}
