/*
 * Answers a page call that turns base64 data into a local file by handing the call's bean to a
 * task built on a share helper bound to this fragment and its browser view.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.Base64ToLocalPathBean;
import com.elmedor.pigeon.module.webview.helper.bean.WebViewShareHelperBean;

import org.jetbrains.annotations.Nullable;

public final class Base64ToLocalPathHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public Base64ToLocalPathHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            // A bean of any other type makes this cast throw ClassCastException; a null bean is
            // ignored above.
            Base64ToLocalPathBean base64ToLocalPathBean = (Base64ToLocalPathBean) baseBean;

            WebViewShareHelperBean helperBean = new WebViewShareHelperBean(this.fragment, this.fragment.browserView);
            // Base64ToFileTask is an inner class of the helper, so a helper instance is needed to
            // create it; it is started with no parameters.
            helperBean.new Base64ToFileTask(base64ToLocalPathBean).execute(new Void[0]);
        }
    }

}
