/*
 * Closes the hosting browser fragment when the page sends a close-webview message. A null bean
 * does nothing, and any non-null bean is cast to CloseWebViewBean before finish is called.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.module.webview.jsinterface.bean.CloseWebViewBean;

import org.jetbrains.annotations.Nullable;

public final class CloseWebViewHandler2<Bean extends BaseBean>
    implements BridgeHandler {
    public final WebInterfaceBrowserFragment browserFragment;

    public CloseWebViewHandler2(WebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            // The cast throws ClassCastException if another bean type arrives here, and none of
            // the bean's fields are read.
            CloseWebViewBean closeWebViewBean = (CloseWebViewBean)baseBean;
            this.browserFragment.finish();
        }
    }
}
