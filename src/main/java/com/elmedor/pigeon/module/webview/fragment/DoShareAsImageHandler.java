/*
 * Shares an image to one named platform at the page's request. The handler wraps the fragment and
 * its browser view in a FragmentHolder and builds a ShareContent2 from the bean's image URL, image
 * path, text and platform. It then hands that content, with a PlatformShareCallback built from the
 * holder and the bean, to ShareManager. Nothing is shared when the bean, the platform, the held
 * fragment or that fragment's activity is null.
 */
package com.elmedor.pigeon.module.webview.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.DoShareAsImageBean;
import com.elmedor.pigeon.infra.share.ShareManager;
import com.elmedor.pigeon.infra.share.model.ShareContent2;
import com.elmedor.pigeon.module.webview.helper.bean.FragmentHolder;
import com.elmedor.pigeon.module.webview.helper.bean.PlatformShareCallback;

import org.jetbrains.annotations.Nullable;

public final class DoShareAsImageHandler<Bean extends BaseBean>
    implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment browserFragment;

    public DoShareAsImageHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.browserFragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        Fragment fragment;
        if (baseBean != null) {
            DoShareAsImageBean doShareAsImageBean = (DoShareAsImageBean)baseBean;
            FragmentHolder fragmentHolder = new FragmentHolder(this.browserFragment, this.browserFragment.browserView);
            String platform = doShareAsImageBean.getPlatform();
            // The assignment inside the condition runs only when platform is non-null, so a
            // missing platform ends the call before the holder is asked for a fragment.
            if (platform != null && (fragment = fragmentHolder.getFragment()) != null) {
                FragmentActivity fragmentActivity = fragment.getActivity();
                if (fragmentActivity != null) {
                    PlatformShareCallback platformShareCallback = new PlatformShareCallback(fragmentHolder, doShareAsImageBean);
                    // The single platform goes in the fourth argument and the fifth is null, the
                    // reverse of ShareAsImageHandler, which passes a platform list instead.
                    ShareContent2 shareContent2 = new ShareContent2(doShareAsImageBean.getImageUrl(), doShareAsImageBean.getImagePath(), doShareAsImageBean.getText(), platform, null);
                    ShareManager.INSTANCE.share(fragmentActivity, shareContent2, platformShareCallback);
                }
            }
        }
    }
}
