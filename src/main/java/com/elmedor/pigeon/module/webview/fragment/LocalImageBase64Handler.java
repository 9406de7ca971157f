/*
 * Handles a page's request to turn a local image path into Base64 by starting a
 * LocalPathToBase64Task. That task is an inner class of a WebViewShareHelperBean wrapping the
 * fragment and its browser view, and a null bean is ignored.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.bean.LocalPathToBase64Bean;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.module.webview.helper.bean.WebViewShareHelperBean;

import org.jetbrains.annotations.Nullable;

public final class LocalImageBase64Handler<Bean extends BaseBean>
    implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment browserFragment;

    public LocalImageBase64Handler(CommonWebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            LocalPathToBase64Bean localPathToBase64Bean = (LocalPathToBase64Bean)baseBean;
            // A fresh outer helper is created on each call because the task is a non-static inner
            // class. The bean goes to the task's constructor and execute gets an empty Void array.
            new WebViewShareHelperBean(this.browserFragment, this.browserFragment.browserView).new LocalPathToBase64Task(localPathToBase64Bean).execute(new Void[0]);
        }
    }
}
