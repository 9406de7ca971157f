/*
 * Reacts to the page reporting a profile change by running RefreshUserInfoAction in a coroutine on
 * the fragment's lifecycle scope. The bean's contents are never read; only a non-null bean
 * matters. The coroutine is cancelled if the fragment's lifecycle is destroyed before it ends.
 */
package com.elmedor.pigeon.module.webview.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.NotifyProfileChanged;

import org.jetbrains.annotations.Nullable;

public final class NotifyProfileChangedHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public NotifyProfileChangedHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            NotifyProfileChanged notifyProfileChanged = (NotifyProfileChanged) baseBean;

            // A new action is made for each call, so repeated notices each start their own
            // refresh.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new RefreshUserInfoAction().invoke(continuation));
        }
    }

}
