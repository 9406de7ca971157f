/*
 * Opens a share dialog for a page request. The dialog is built from the bean's share text, its
 * Facebook text and link, and its list of share methods. A listener set on the builder reports the
 * user's choice or cancellation back to the page. Nothing happens when the bean is null or the
 * fragment has no context.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.content.Context;

import com.elmedor.android.common.util.AssertUtil;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.infra.share.ShareDialogBuilder;
import com.elmedor.pigeon.module.webview.jsinterface.bean.ContentShareBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ContentShareHandler<Bean extends BaseBean> implements BridgeHandler {
    public final WebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            ContentShareBean bean = (ContentShareBean) baseBean;
            Context context = fragment.getContext();
            if (context != null) {
                List<String> shareMethods = bean.getShareMethods();
                String shareText = bean.getShareText();
                // Both the share text and the method list must be non-empty. If either is null or
                // empty, no dialog is shown and an IllegalArgumentException is passed to
                // AssertUtil instead.
                if (shareText != null && shareText.length() != 0
                        && shareMethods != null && !shareMethods.isEmpty()) {
                    ContentShareDialogListener listener = new ContentShareDialogListener(bean, fragment);
                    ShareDialogBuilder builder = new ShareDialogBuilder(context);
                    builder.setShareText(bean.getShareText());
                    builder.setFacebookShareText(bean.getFacebookShareText());
                    builder.setFacebookLink(bean.getFacebookLink());
                    // The listener is set before show, so the dialog's callbacks reach the page.
                    builder.listener = listener;
                    builder.show(shareMethods);
                } else {
                    AssertUtil.assertTrue(false, null,
                            new IllegalArgumentException("shareText and shareMethods cannot be null"));
                }
            }
        }
    }

    public ContentShareHandler(WebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
