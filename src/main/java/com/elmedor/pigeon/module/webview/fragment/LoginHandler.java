/*
 * Handles a page's login request by storing the bean on the fragment as pending. A logged-in user
 * gets cookies synced for the current URL and an immediate reply. Otherwise the login helper is
 * asked to update its state with the bean's skippable flag.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.LoginBean;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.module.webview.base.helper.WebViewHelper;

import org.jetbrains.annotations.Nullable;

public final class LoginHandler<Bean extends BaseBean> implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            LoginBean bean = (LoginBean) baseBean;
            fragment.pendingLoginBean = bean;
            if (Mediator.userService().isLoggedIn()) {
                // Syncing runs before the trigger, so the cookies are in place by the time the
                // page is answered.
                WebViewHelper.syncCookies(fragment.browserView.getUrl());
                BaseBean pendingBean = fragment.pendingLoginBean;
                if (pendingBean != null) {
                    pendingBean.trigger(fragment.browserView, null);
                }
            } else {
                Mediator.loginHelper().updateState(fragment, bean.getSkippable());
            }
        }
    }

    public LoginHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
