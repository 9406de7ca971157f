/*
 * Reports the status bar height to the page through the bean's trigger. The value is 0 when the
 * window is not in immersive status bar mode.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.util.WindowUtils;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.GetImmerseStatusBarHeightBean;

import org.jetbrains.annotations.Nullable;

public final class ImmerseStatusBarHeightHandler<Bean extends BaseBean> implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            BaseBean bean = (GetImmerseStatusBarHeightBean) baseBean;
            // The height is read using the application context, so it does not depend on this
            // fragment's context being attached.
            int height = WindowUtils.isImmerseStatusBar()
                    ? AppContext.getStatusBarHeight(AppContext.getApplicationContext()) : 0;
            bean.trigger(this.fragment.browserView, null, height);
        }
    }

    public ImmerseStatusBarHeightHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
