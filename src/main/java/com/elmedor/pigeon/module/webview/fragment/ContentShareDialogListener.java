/*
 * Reports a share dialog's outcome back to the page through the bean's trigger on the fragment's
 * browser view. A cancel sends no value, and a selection sends the chosen method's value.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.pigeon.infra.share.dialog.ShareDialogCallbacks;
import com.elmedor.pigeon.infra.share.dialog.ShareMethod;
import com.elmedor.pigeon.module.webview.jsinterface.bean.ContentShareBean;

import org.jetbrains.annotations.NotNull;

public final class ContentShareDialogListener extends ShareDialogCallbacks {
    public final ContentShareBean bean;
    public final WebInterfaceBrowserFragment fragment;

    public ContentShareDialogListener(ContentShareBean bean, WebInterfaceBrowserFragment fragment) {
        super();
        this.bean = bean;
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        bean.trigger(fragment.browserView, null);
    }

    @Override
    public void onShareMethodSelected(@NotNull ShareMethod method) {
        // Both callbacks pass a null second argument; only a selection adds the method value.
        bean.trigger(fragment.browserView, null, method.getValue());
    }
}
