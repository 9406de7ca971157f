/*
 * Answers a page's request for the share list by triggering the bean back into the fragment's
 * browser view with every ShareMethod value. A null bean is ignored.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.GetShareListBean;
import com.elmedor.pigeon.infra.share.dialog.ShareMethod;

import org.jetbrains.annotations.Nullable;

public final class GetShareListHandler<Bean extends BaseBean>
    implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment browserFragment;

    public GetShareListHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            GetShareListBean getShareListBean = (GetShareListBean)baseBean;
            // The whole ShareMethod array is the single element of the Object[] argument, not
            // spread across it, and the second trigger argument is null.
            getShareListBean.trigger(this.browserFragment.browserView, null, new Object[]{ShareMethod.values()});
        }
    }
}
