/*
 * Registers the page's visibility-change listener by wrapping the bean and fragment in a
 * SetOnVisibilityChangeCallback stored on the fragment, replacing any earlier callback, so only
 * the latest page request is kept.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.SetOnVisibilityChangeBean;

import org.jetbrains.annotations.Nullable;

public final class SetOnVisibilityChangeHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public SetOnVisibilityChangeHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            SetOnVisibilityChangeBean setOnVisibilityChangeBean = (SetOnVisibilityChangeBean) baseBean;

            fragment.visibilityCallback = new SetOnVisibilityChangeCallback(setOnVisibilityChangeBean, fragment);
        }
    }

}
