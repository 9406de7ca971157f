/*
 * Sets up the title bar's left button from page data. A hidden flag hides it; otherwise non-blank
 * text replaces the label, and null or blank text restores the default button. The fragment's
 * leftButtonAction then becomes a LeftButtonTriggerAction when the bean has a trigger, or null
 * when it does not.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.infra.navigation.BackNavigation;
import com.elmedor.pigeon.module.webview.jsinterface.bean.SetLeftButtonBean;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class SetLeftButtonHandler2<Bean extends BaseBean>
    implements BridgeHandler {
    public final WebInterfaceBrowserFragment browserFragment;

    public SetLeftButtonHandler2(WebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            SetLeftButtonBean setLeftButtonBean = (SetLeftButtonBean)baseBean;
            WebInterfaceBrowserFragment browserFragment = this.browserFragment;
            // In the hidden branch leftButtonAction is not touched, so an action set by an earlier
            // call stays in place.
            if (setLeftButtonBean.getHidden()) {
                browserFragment.titleNavigation.hideLeftButton();
            } else {
                String text = setLeftButtonBean.getText();
                if (text == null || StringsKt.isBlank(text)) {
                    browserFragment.titleNavigation.showDefaultLeftButton();
                } else {
                    BackNavigation navigation = browserFragment.titleNavigation;
                    String leftText = setLeftButtonBean.getText();
                    // getText is read a second time here, and the empty-string fallback only
                    // matters if this read returns null where the first did not.
                    navigation.setLeftText(leftText == null ? "" : leftText);
                }
                browserFragment.leftButtonAction = setLeftButtonBean.hasTrigger() ? new LeftButtonTriggerAction(setLeftButtonBean, browserFragment) : null;
            }
        }
    }
}
