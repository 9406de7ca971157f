/*
 * Starts an image upload requested by the page. It builds an UploadImageHelper over the fragment,
 * browser view and bean, logs the start, and shows a loading message if the bean asks for progress
 * tips. It then runs the suspend uploadImage function with that helper in a coroutine on the
 * helper fragment's lifecycle scope.
 */
package com.elmedor.pigeon.module.webview.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.elmedor.android.common.log.model.CommonLogPriority;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.UploadImageBean;
import com.elmedor.pigeon.debuglog.DebugLogEvent;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.webview.StringResources;
import com.elmedor.pigeon.module.webview.helper.bean.UploadImageHelper;
import com.elmedor.pigeon.module.webview.helper.bean.UploadImageSuspendLambdaKt;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class UploadImageHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public UploadImageHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            UploadImageBean uploadImageBean = (UploadImageBean) baseBean;

            UploadImageHelper helper = new UploadImageHelper(this.fragment, this.fragment.browserView, uploadImageBean);
            DebugLogEvent event = DebugLogEvent.create();
            Objects.toString(event.getParams());
            event.log(CommonLogPriority.P2, "/BrowserFragment/js/uploadImage/start");

            // The loading text is shown only when the page asks for progress tips, and only if the
            // helper has a fragment.
            if (helper.bean.isShowProgressTips()) {
                BaseFragment baseFragment = helper.getFragment();
                if (baseFragment != null) {
                    baseFragment.showLoading(ResourceUtils.getString(StringResources.tutor_upload_ing));
                }
            }

            // With no fragment from the helper, no coroutine is launched and the upload does not
            // start.
            BaseFragment baseFragment = helper.getFragment();
            if (baseFragment != null) {
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(baseFragment);
                if (scope != null) {
                    // The lifecycle scope cancels the upload coroutine when the fragment's
                    // lifecycle is destroyed.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (s, continuation) -> UploadImageSuspendLambdaKt.uploadImage(helper, continuation));
                }
            }

        }
    }

}
