/*
 * Reacts to the page's load-complete signal by allowing the fragment to deliver results, then
 * flushing pending images, finishing the camera trigger and flushing a pending login, in that
 * order.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.JsLoadCompleteBean;

import org.jetbrains.annotations.Nullable;

public final class JsLoadCompleteHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public JsLoadCompleteHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            JsLoadCompleteBean jsLoadCompleteBean = (JsLoadCompleteBean) baseBean;

            // Set first, so the three flush calls below run with delivery already allowed.
            fragment.canDeliverResults = true;
            fragment.flushPendingImages();
            fragment.finishCameraTrigger();
            fragment.flushPendingLogin();
        }
    }

}
