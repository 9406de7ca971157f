/*
 * Passes a coupon display change bean from the page straight to the fragment's
 * setOnCouponDisplayChange. A null bean is ignored and a bean of any other type fails the cast.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.module.webview.jsinterface.bean.SetOnCouponDisplayChangeBean;

import org.jetbrains.annotations.Nullable;

public final class SetOnCouponDisplayChangeHandler<Bean extends BaseBean>
    implements BridgeHandler {
    public final WebInterfaceBrowserFragment browserFragment;

    public SetOnCouponDisplayChangeHandler(WebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            SetOnCouponDisplayChangeBean setOnCouponDisplayChangeBean = (SetOnCouponDisplayChangeBean)baseBean;
            // What gets stored or triggered is up to the fragment method, because this handler
            // adds no checks of its own beyond the null test.
            this.browserFragment.setOnCouponDisplayChange(setOnCouponDisplayChangeBean);
        }
    }
}
