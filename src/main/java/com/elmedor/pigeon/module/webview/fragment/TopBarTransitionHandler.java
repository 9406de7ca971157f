/*
 * Applies a page's top bar transition settings. The bean is stored on the fragment, the progress
 * is reset to -1, and the content container is laid out either under the header or behind a
 * transparent header. The header view is then brought to the front so it draws over the content.
 * Nothing changes while the fragment has no view.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.elmedor.android.common.util.WindowUtils;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.module.webview.WebViewResourceIds;
import com.elmedor.pigeon.module.webview.jsinterface.bean.TopBarTransitionBean;

import org.jetbrains.annotations.Nullable;

public final class TopBarTransitionHandler<Bean extends BaseBean> implements BridgeHandler {
    public final WebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            TopBarTransitionBean bean = (TopBarTransitionBean) baseBean;
            View view = fragment.getView();
            if (view != null) {
                fragment.topBarBean = bean;
                fragment.topBarProgress = -1.0F;
                View contentView = view.findViewById(WebViewResourceIds.tutor_content_container);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                if (fragment.isTopBarTransparent()) {
                    // An anchor of 0 removes the BELOW rule, so the content starts at the top of
                    // the container, behind the header. The animator then targets the bean's alpha
                    // and jumps to the target progress.
                    layoutParams.addRule(RelativeLayout.BELOW, 0);
                    fragment.getTopBarAnimator().target = fragment.getTopBarAlpha();
                    fragment.getTopBarAnimator().setProgress(fragment.getTopBarProgressTarget());
                } else {
                    layoutParams.addRule(RelativeLayout.BELOW, WebViewResourceIds.tutor_head_container);

                    // For an opaque header, the status bar alpha is set directly and the animator
                    // jumps to full progress 1.0.
                    WindowUtils.INSTANCE.setStatusBarAlpha(fragment.requireActivity().getWindow(),
                            fragment.getTopBarAlpha());

                    fragment.getTopBarAnimator().setProgress(1.0F);
                }

                contentView.setLayoutParams(layoutParams);
                fragment.headView.bringToFront();
            }
        }
    }

    public TopBarTransitionHandler(WebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
