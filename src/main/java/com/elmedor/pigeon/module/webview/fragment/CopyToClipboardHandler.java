/*
 * Copies the bean's text to the clipboard and answers the page through the bean's trigger: a null
 * error on success and ERROR_OTHER otherwise.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.content.Context;

import com.elmedor.android.common.extension.ExtensionUtils;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.CopyToClipboardBean;

import org.jetbrains.annotations.Nullable;

public final class CopyToClipboardHandler<Bean extends BaseBean> implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            // Any bean that is not a CopyToClipboardBean makes this cast throw ClassCastException.
            CopyToClipboardBean bean = (CopyToClipboardBean) baseBean;
            // Starts as false, so a fragment without a context is reported as a failed copy.
            boolean result = false;
            Context context = this.fragment.getContext();
            if (context != null) {
                result = ExtensionUtils.copyToClipboard(context, bean.getText());
            }

            // For example, when copyToClipboard returns false, the page receives ERROR_OTHER.
            if (result) {
                bean.trigger(this.fragment.browserView, null);
            } else {
                bean.trigger(this.fragment.browserView, CopyToClipboardBean.ERROR_OTHER);
            }
        }
    }

    public CopyToClipboardHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
