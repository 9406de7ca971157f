package com.elmedor.pigeon.module.coupon;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.coupon.model.Coupon;

import org.jetbrains.annotations.NotNull;

/**
 * The coupon list presenter: its loader, redeeming a code, and reloading.
 */
public interface CouponListView extends MvpPresenter<CouponRedeemView>, MvpListView<Coupon> {

    void redeem(@NotNull String code);

    void reload();

}
