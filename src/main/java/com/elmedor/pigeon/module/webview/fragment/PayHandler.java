/*
 * Stores a payment request bean on the fragment and shows a toast saying it is not supported yet;
 * no payment is started.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.PayBean;

import org.jetbrains.annotations.Nullable;

public final class PayHandler<Bean extends BaseBean> implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            PayBean bean = (PayBean) baseBean;
            // Stored before the toast, replacing any earlier payment bean on the fragment.
            this.fragment.payBean = bean;
            ToastUtils.show("not supported yet");
        }
    }

    public PayHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
