/*
 * Turns a click on the navbar tip into a reply to the page by triggering the tip bean captured at
 * construction on the fragment's browser view with no error.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.view.View;

import com.elmedor.pigeon.module.webview.jsinterface.bean.NavbarTipInfoBean;

public final class NavbarTipClickListener implements View.OnClickListener {

    public final NavbarTipInfoBean navbarTip;
    public final WebInterfaceBrowserFragment fragment;

    public NavbarTipClickListener(NavbarTipInfoBean navbarTipInfoBean, WebInterfaceBrowserFragment fragment) {
        this.navbarTip = navbarTipInfoBean;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavbarTipInfoBean navbarTipInfoBean = this.navbarTip;
        navbarTipInfoBean.trigger(this.fragment.browserView, null);
    }

}
