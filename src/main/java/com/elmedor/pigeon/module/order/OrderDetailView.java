/*
 * Declares the view side of an order detail page. Default methods route loading, content and error
 * states through the LoadingStateView from getSkeletonView. Implementers render order items and
 * payment information.
 */
package com.elmedor.pigeon.module.order;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.mvp.view.LoadingStateView;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.order.base.model.item.OrderItem;
import com.elmedor.pigeon.module.order.model.Payment;
import com.elmedor.pigeon.module.payment.base.model.OrderStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderDetailView extends MvpView {
    /** The page's loading state: skeleton while loading, retry after a failure. */
    @NotNull
    LoadingStateView getSkeletonView();

    /**
     * Unlike BellyOrderDetailView, no content is hidden here; only the skeleton view changes
     * state.
     */
    default void showLoading() {
        getSkeletonView().showLoading();
    }

    /**
     * Ending the load and showing content both call the same showContent.
     */
    default void hideLoading() {
        getSkeletonView().showContent();
    }

    default void showContent() {
        getSkeletonView().showContent();
    }

    /**
     * Only onRetry reaches the skeleton view; the error is dropped unless an implementer overrides
     * this.
     */
    default void showError(@Nullable TutorApiException error, @Nullable Function0<Unit> onRetry) {
        getSkeletonView().showError(onRetry);
    }

    /**
     * The list may be null, and startTime is passed along with the items.
     */
    void showOrderItems(@Nullable List<OrderItem> list, long startTime);

    void showPaymentInfo(@NotNull Payment payment, @NotNull String statusText, boolean showAction, @Nullable OrderStatus orderStatus);
}
