/*
 * When the page asks to close, any non-null bean makes the fragment finish, whatever its fields
 * hold, and a null bean is ignored.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.CloseWebViewBean;

import org.jetbrains.annotations.Nullable;

public final class CloseWebViewHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public CloseWebViewHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            // The cast only checks the type; none of the bean's contents are read.
            CloseWebViewBean closeWebViewBean = (CloseWebViewBean) baseBean;

            fragment.finish();
        }
    }

}
