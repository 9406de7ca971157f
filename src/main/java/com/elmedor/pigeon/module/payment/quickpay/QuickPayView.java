/*
 * Contract a presenter drives on the quick-pay screen: loading and dialog control, error display,
 * order details with cost and an optional coupon, and payment start, failure and finish.
 */
package com.elmedor.pigeon.module.payment.quickpay;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.coupon.model.Coupon;
import com.elmedor.pigeon.module.payment.base.model.OpenOrder;
import com.elmedor.pigeon.module.payment.model.OrderCost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuickPayView extends MvpView {
    void showLoading();

    void hideLoading();

    void showError(@NotNull TutorApiException exception);

    void onPaymentStarted();

    void finish();

    void dismissDialog();

    void showOrderInfo(
        @NotNull OpenOrder openOrder,
        @NotNull OrderCost orderCost,
        @Nullable Coupon coupon
    );

    /**
     * Takes a time in seconds plus a message that may be null.
     */
    void onPayFailed(int availableTimeSeconds, @Nullable String errorMessage);
}
