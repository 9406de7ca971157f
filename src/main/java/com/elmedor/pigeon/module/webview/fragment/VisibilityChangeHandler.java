/*
 * Registers the page's visibility-change request by storing, in the fragment's visibilityCallback,
 * a VisibilityChangeCallback built from the bean and the fragment. A null bean is ignored.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.module.webview.jsinterface.bean.VisibilityChangeBean;

import org.jetbrains.annotations.Nullable;

public final class VisibilityChangeHandler<Bean extends BaseBean>
    implements BridgeHandler {
    public final WebInterfaceBrowserFragment browserFragment;

    public VisibilityChangeHandler(WebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            VisibilityChangeBean visibilityChangeBean = (VisibilityChangeBean)baseBean;
            // Each call replaces any earlier callback, so only the most recent registration is
            // kept.
            browserFragment.visibilityCallback = new VisibilityChangeCallback(visibilityChangeBean, browserFragment);
        }
    }
}
