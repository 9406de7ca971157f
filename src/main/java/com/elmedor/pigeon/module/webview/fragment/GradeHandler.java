package com.elmedor.pigeon.module.webview.fragment;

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

            CommonWebInterfaceBrowserFragment fragment = this.fragment;
            // A null bean is ignored. The grade bean and the fragment go into a SetGradeAction,
            // which is passed along with the fragment's lifecycle scope.
            kotlinx.coroutines.e.c(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SetGradeAction(gradeBean, fragment, null), 3, null);
        }
    }

}
