/*
 * Handles the web page's close request for the reward H5 controller. On a non-null bean it clears
 * the web view, restores the root view to full opacity, and hides it.
 */
package com.vallenix.tutor.live.module.teacherReward.ui;

import android.view.View;

import com.vallenix.tutor.live.ui.h5.CloseLiveWebViewBean;

import org.jetbrains.annotations.Nullable;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;

public final class CloseLiveWebViewCallback<Bean extends BaseBean> implements BridgeHandler {

    public final RewardH5Controller host;

    public CloseLiveWebViewCallback(RewardH5Controller host) {
        this.host = host;
    }

    @Override
    public final void handle(@Nullable BaseBean optBean) {
        if (optBean != null) {
            // The cast throws if the bridge delivers any other bean type; the bean's contents are
            // not read.
            CloseLiveWebViewBean closeLiveWebViewBean = (CloseLiveWebViewBean) optBean;
            host.clearWebView();
            host.getRootView().setAlpha(1.0f);
            host.getRootView().setVisibility(View.GONE);
        }
    }
}
