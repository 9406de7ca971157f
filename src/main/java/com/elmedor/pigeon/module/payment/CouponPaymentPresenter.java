/*
 * Presenter contract for a payment page with coupons. It covers loading the open order, choosing,
 * checking and applying a coupon, and paying. It also saves and restores its state across the
 * host's lifecycle. getModel exposes the current order state that the view renders.
 */
package com.elmedor.pigeon.module.payment;

import android.os.Bundle;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.coupon.model.Coupon;
import com.elmedor.pigeon.module.payment.model.OpenOrderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CouponPaymentPresenter extends MvpPresenter<CouponPaymentView> {
   void onCouponClick();

   /**
    * The result comes back through a callback rather than a return value: onValid, or onInvalid
    * carrying the API error.
    */
   void checkCouponValidity(@NotNull Function0<Unit> onValid, @NotNull Function1<? super TutorApiException, Unit> onInvalid);

   void applyCoupon(@Nullable Coupon coupon);

   void onPayClick();

   void load();

   @NotNull
   OpenOrderState getModel();

   void onRefreshOrder();

   void onSaveInstanceState(@NotNull Bundle outState);

   void onDestroy();

   void onCreate(@Nullable Bundle savedInstanceState);
}
