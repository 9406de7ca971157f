/*
 * Answers a page's user-info request by building a UserBeanHelper from the fragment, its browser
 * view and the bean, then sending the user info.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.GetUserInfoBean;
import com.elmedor.pigeon.module.webview.helper.bean.UserBeanHelper;

import org.jetbrains.annotations.Nullable;

public final class GetUserInfoHandler<Bean extends BaseBean> implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            GetUserInfoBean bean = (GetUserInfoBean) baseBean;
            (new UserBeanHelper((BaseBrowserFragment) this.fragment, this.fragment.browserView, bean)).sendUserInfo();
        }
    }

    public GetUserInfoHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
