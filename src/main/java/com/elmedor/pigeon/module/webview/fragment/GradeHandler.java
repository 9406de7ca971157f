/*
 * Forwards a page's grade call to SetGradeAction, run in a coroutine on the fragment's lifecycle
 * scope. The action gets both the bean and the fragment. Because the scope belongs to the
 * fragment, the coroutine is cancelled when the fragment's lifecycle is destroyed.
 */
package com.elmedor.pigeon.module.webview.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.GradeBean;

import org.jetbrains.annotations.Nullable;

public final class GradeHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public GradeHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean base) {
        if (base != null) {
            GradeBean gradeBean = (GradeBean) base;

            // EmptyCoroutineContext adds nothing, so the action runs on the lifecycle scope's own
            // dispatcher and starts right away.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new SetGradeAction(gradeBean, fragment).invoke(continuation));
        }
    }

}
