/*
 * Opens the bean's URL in a new web view page. Arguments are built from the web view spec,
 * navigation and status bar flags are added, and the bundle is routed to the web view base URI
 * from this fragment.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.os.Bundle;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.OpenWebViewBean;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.webview.WebViewUris;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;

import org.jetbrains.annotations.Nullable;

public final class OpenWebViewHandler<Bean extends BaseBean> implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            OpenWebViewBean bean = (OpenWebViewBean) baseBean;
            Bundle bundle = Mediator.webViewSpec().createArguments(bean.getUrl(), false);
            // The bean asks to hide navigation while the argument means show it, so the flag is
            // inverted; for example, hideNavigation true stores false.
            bundle.putBoolean(CommonWebInterfaceBrowserFragment.ARG_SHOW_NAVIGATION, !bean.getHideNavigation());
            bundle.putBoolean(CommonWebInterfaceBrowserFragment.ARG_IMMERSE_STATUS_BAR, bean.getImmerseStatusBar());
            UriRouterRegistry.route(this.fragment, WebViewUris.BASE_URI, bundle);
        }
    }

    public OpenWebViewHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
