/*
 * Declares the view side of a belly order detail page. Its default methods send the loading,
 * content and error states to the LoadingStateView from getStateView. An implementer must supply
 * that state view and showBellyOrderDetail, and may override hideContent to hide its own widgets.
 */
package com.elmedor.pigeon.module.order;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.order.model.BellyOrderDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BellyOrderDetailView extends MvpView {
    /** The page's loading state: skeleton while loading, retry after a failure. */
    @NotNull
    LoadingStateView getStateView();

    /**
     * Content is hidden before the skeleton is shown, so stale details never show through while
     * loading.
     */
    default void showLoading() {
        hideContent();
        getStateView().showLoading();
    }

    /**
     * Ending the load always reveals content; there is no separate hidden-but-idle state.
     */
    default void hideLoading() {
        showContent();
    }

    default void showContent() {
        getStateView().showContent();
    }

    /**
     * Does nothing by default, so showLoading and showError only switch the state view unless an
     * implementer overrides this.
     */
    default void hideContent() {
    }

    /**
     * Only onRetry reaches the state view; the error itself is dropped here, so an implementer
     * must override this to show error details.
     */
    default void showError(@Nullable TutorApiException error, @Nullable Function0<Unit> onRetry) {
        hideContent();
        getStateView().showError(onRetry);
    }


    void showBellyOrderDetail(@NotNull BellyOrderDetail bellyOrderDetail);
}
