package com.elmedor.pigeon.module.payment;

import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.payment.model.OpenOrderState;

import com.elmedor.common.network.model.TutorApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View side of PaymentPresenter. Both show methods take the same OpenOrderState.
 */
public interface PaymentView extends MvpView {
   void showPaymentModel(@NotNull OpenOrderState model);

   void hideLoading();

   void showPaymentInfo(@NotNull OpenOrderState model);

   void showLoading();

   void dismissLoading();

   /** The order could not be loaded; onRetry, when given, is what the page's retry runs. */
   void onOrderError(@Nullable TutorApiException e, @Nullable Function0<Unit> onRetry);
}
