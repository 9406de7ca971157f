/*
 * Opens a page-supplied URL outside the WebView with an ACTION_VIEW intent and reports the outcome
 * to the page. The reply is null on success, ERROR_URL_EMPTY for a blank URL, and
 * ERROR_LAUNCH_FAILED when building or starting the intent throws. A failure is logged under the
 * fragment's tag before the error reply.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.content.Intent;
import android.net.Uri;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.LaunchSystemBrowserBean;
import com.elmedor.common.log.Logger2;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class LaunchSystemBrowserHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public LaunchSystemBrowserHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            LaunchSystemBrowserBean launchSystemBrowserBean = (LaunchSystemBrowserBean) baseBean;

            // A blank or whitespace-only URL is answered with ERROR_URL_EMPTY, and nothing is opened.
            if (StringsKt.isBlank(launchSystemBrowserBean.getUrl())) {
                launchSystemBrowserBean.trigger(fragment.browserView, LaunchSystemBrowserBean.ERROR_URL_EMPTY);
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Uri.parse does not validate its input, so a malformed URL only fails here if
                // startActivity finds no activity to handle it and throws.
                intent.setData(Uri.parse(launchSystemBrowserBean.getUrl()));
                fragment.startActivity(intent);
                // Reached only when startActivity returns without throwing.
                launchSystemBrowserBean.trigger(fragment.browserView, null);
            } catch (Exception exception) {
                Logger2.Companion logger = Logger2.Companion;
                logger.tag("CommonWebInterfaceBrowserFragment");
                logger.error(exception, "");
                launchSystemBrowserBean.trigger(fragment.browserView, LaunchSystemBrowserBean.ERROR_LAUNCH_FAILED);
            }
        }
    }

}
