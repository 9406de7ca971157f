/*
 * Sets the header title to the text from the page's title bean; a null bean is ignored.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.SetTitleBean;

import org.jetbrains.annotations.Nullable;

public final class SetTitleHandler<Bean extends BaseBean> implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            // Any bean that is not a SetTitleBean makes this cast throw ClassCastException.
            SetTitleBean bean = (SetTitleBean) baseBean;
            this.fragment.titleNavigation.setTitle(bean.getTitle());
        }
    }

    public SetTitleHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
