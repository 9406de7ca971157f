/*
 * Shares an honor image. The bean is turned into a share detail and its image URL is converted.
 * The share manager then loads the image for the activity, with a session-report action built from
 * the same detail. Nothing is shared when the bean, the image URL or the converted URL is null.
 */
package com.elmedor.pigeon.module.webview.fragment;

import androidx.fragment.app.FragmentActivity;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.infra.share.ShareManager;
import com.elmedor.pigeon.infra.share.SessionReportShareAction;
import com.elmedor.pigeon.infra.share.model.HonorShareDetail;
import com.elmedor.pigeon.module.webview.jsinterface.bean.HonorShareBean;

import org.jetbrains.annotations.Nullable;

public final class HonorShareHandler<Bean extends BaseBean> implements BridgeHandler {
    public final WebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            HonorShareBean bean = (HonorShareBean) baseBean;
            FragmentActivity activity = this.fragment.requireActivity();
            HonorShareDetail detail = bean.toHonorShareDetail();
            String imageUrl = detail.imageUrl;
            if (imageUrl != null) {
                // The arguments 0, 0 and 3 are passed through as given; a null result skips the
                // share.
                String url = ImageExtensions.toOssUrlOrDefault(imageUrl, 0, 0, 3);
                if (url != null) {
                    ShareManager.INSTANCE.loadShareImage(activity, url, null,
                            new SessionReportShareAction(activity, detail));
                }
            }
        }
    }

    public HonorShareHandler(WebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
