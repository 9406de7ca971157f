/*
 * Callbacks the coupon list presenter drives on its screen: loading state, coupon count, redeem
 * result, and the empty and loading placeholders.
 */
package com.elmedor.pigeon.module.coupon;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.module.coupon.model.Coupon;
import com.elmedor.pigeon.module.coupon.model.CouponCodeRedeemResult;

import org.jetbrains.annotations.NotNull;

/**
 * 优惠券兑换结果相应View: the coupon list screen
 */
public interface CouponRedeemView extends ListPresenterView<Coupon, CouponListView> {

    void setLoading(boolean active);

    void showCount(int count);

    void showRedeemResult(@NotNull CouponCodeRedeemResult.RedeemResult redeemResult);

    void showEmptyView();

    void showLoading();

}
