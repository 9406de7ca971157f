package com.elmedor.pigeon.module.coupon;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.module.coupon.model.Coupon;

import org.jetbrains.annotations.NotNull;

/**
 * Coupon list screen, adding retry, loading and error hooks.
 */
public interface CouponListView extends ListPresenterView<Coupon, CouponRedeemView> {

    void showRetry();

    void hideLoading();

    void showError(@NotNull String message);

}
