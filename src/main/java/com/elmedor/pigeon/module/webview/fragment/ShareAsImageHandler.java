/*
 * Shares an image to a set of platforms chosen on the page. The handler wraps the fragment and
 * browser view in a FragmentHolder and builds a ShareContent2 from the bean's image URL, image
 * path, text and platform list. It gives that content, with a ShareCallbackWithBean, to
 * ShareManager, and stops quietly when the bean, the held fragment or its activity is null.
 */
package com.elmedor.pigeon.module.webview.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.ShareAsImageBean;
import com.elmedor.pigeon.infra.share.ShareManager;
import com.elmedor.pigeon.infra.share.model.ShareContent2;
import com.elmedor.pigeon.module.webview.helper.bean.FragmentHolder;
import com.elmedor.pigeon.module.webview.helper.bean.ShareCallbackWithBean;

import org.jetbrains.annotations.Nullable;

public final class ShareAsImageHandler<Bean extends BaseBean>
    implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment browserFragment;

    public ShareAsImageHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            ShareAsImageBean shareAsImageBean = (ShareAsImageBean)baseBean;
            FragmentHolder fragmentHolder = new FragmentHolder(this.browserFragment, this.browserFragment.browserView);
            // The fragment comes from the holder rather than from browserFragment directly, and
            // the share cannot start without that fragment's activity.
            Fragment fragment = fragmentHolder.getFragment();
            if (fragment != null) {
                FragmentActivity fragmentActivity = fragment.getActivity();
                if (fragmentActivity != null) {
                    ShareCallbackWithBean shareCallbackWithBean = new ShareCallbackWithBean(fragmentHolder, shareAsImageBean);
                    // Here the single-platform argument is null and the bean's platform list fills
                    // the last one, with no null check on that list.
                    ShareContent2 shareContent2 = new ShareContent2(shareAsImageBean.getImageUrl(), shareAsImageBean.getImagePath(), shareAsImageBean.getText(), null, shareAsImageBean.getPlatforms());
                    ShareManager.INSTANCE.share(fragmentActivity, shareContent2, shareCallbackWithBean);
                }
            }
        }
    }
}
