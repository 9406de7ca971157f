/*
 * Shows the message of a page's toast bean and holds no fragment reference.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.ToastBean;

import org.jetbrains.annotations.Nullable;

public final class ToastHandler<Bean extends BaseBean> implements BridgeHandler {
    @Override
    public final void handle(@Nullable BaseBean bean) {
        if (bean != null) {
            ToastUtils.show(((ToastBean) bean).getMessage());
        }
    }
}
