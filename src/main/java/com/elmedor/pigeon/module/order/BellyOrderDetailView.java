package com.elmedor.pigeon.module.order;

import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.order.model.BellyOrderDetail;

import org.jetbrains.annotations.NotNull;

public interface BellyOrderDetailView extends MvpView {

    /**
     * Takes a loaded detail to render; callers must not pass null.
     */
    void showBellyOrderDetail(@NotNull BellyOrderDetail bellyOrderDetail);
}
