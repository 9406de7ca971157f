/*
 * Sets the title bar text to the title carried in the page's bean, through the fragment's
 * titleNavigation. A null bean leaves the title unchanged.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.module.webview.jsinterface.bean.SetTitleBean;

import org.jetbrains.annotations.Nullable;

public final class SetTitleHandler2<Bean extends BaseBean>
    implements BridgeHandler {
    public final WebInterfaceBrowserFragment browserFragment;

    public SetTitleHandler2(WebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            SetTitleBean setTitleBean = (SetTitleBean)baseBean;
            // The result of getTitle is passed on as is, including null or blank values.
            this.browserFragment.titleNavigation.setTitle(setTitleBean.getTitle());
        }
    }
}
