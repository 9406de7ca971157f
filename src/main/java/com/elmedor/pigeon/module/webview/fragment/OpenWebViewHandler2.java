/*
 * Opens a new web view screen for a URL the page asks for. The handler reads the URL from the
 * bean, turns it into a web view URI through the mediator's spec, and navigates from the current
 * fragment through the URI router under the WEB_VIEW key. A null bean does nothing.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.webview.WebViewUris;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.module.webview.jsinterface.bean.OpenWebViewBean;

import org.jetbrains.annotations.Nullable;

public final class OpenWebViewHandler2<Bean extends BaseBean>
    implements BridgeHandler {
    public final WebInterfaceBrowserFragment browserFragment;

    public OpenWebViewHandler2(WebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            OpenWebViewBean openWebViewBean = (OpenWebViewBean)baseBean;
            String url = openWebViewBean.getUrl();
            // the title is read but not used
            openWebViewBean.getTitle();
            // The URL goes to buildUri unchecked, so a bean without a URL passes null, together
            // with the literal false.
            UriRouterRegistry.navigate(this.browserFragment, WebViewUris.WEB_VIEW, Mediator.webViewSpec().buildUri(url, false));
        }
    }
}
