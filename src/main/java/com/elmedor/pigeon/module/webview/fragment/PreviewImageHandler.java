/*
 * Opens the image viewer for a page's preview call, turning the bean's URL array into a list and
 * passing its download, share and active settings unchanged to the viewer's argument builder.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.PreviewImageBean;
import com.elmedor.pigeon.module.imageviewer.base.support.ImageViewerSupport;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.Nullable;

public final class PreviewImageHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public PreviewImageHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            PreviewImageBean previewImageBean = (PreviewImageBean) baseBean;

            // The same static instance builds the preview arguments and opens the preview from
            // this fragment.
            ImageViewerSupport imageViewerSupport = ImageViewerSupport.instance;
            // Opens the image viewer on the page's URL list. The download, share and active values
            // come from the page.
            imageViewerSupport.openPreview(this.fragment, imageViewerSupport.buildPreviewArgs(
                    ArraysKt.toList(previewImageBean.getUrls()),
                    previewImageBean.getNeedDownload(),
                    previewImageBean.getNeedShare(),
                    previewImageBean.getActive()));
        }
    }

}
