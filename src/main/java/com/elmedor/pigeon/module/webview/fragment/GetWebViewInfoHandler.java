/*
 * Replies to a page's info query by triggering the bean back into the browser view with a
 * CommonWebInterfaceInfo built from a fixed version string. A null bean is ignored.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.CommonWebInterfaceInfo;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.GetWebViewInfoBean;

import org.jetbrains.annotations.Nullable;

public final class GetWebViewInfoHandler<Bean extends BaseBean>
    implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment browserFragment;

    public GetWebViewInfoHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            GetWebViewInfoBean getWebViewInfoBean = (GetWebViewInfoBean)baseBean;
            // The version "1.3.0" is a literal, so the page always receives this value whatever
            // the build, and the second trigger argument is null.
            getWebViewInfoBean.trigger(this.browserFragment.browserView, null, new CommonWebInterfaceInfo("1.3.0"));
        }
    }
}
