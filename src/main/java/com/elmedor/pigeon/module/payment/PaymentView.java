package com.elmedor.pigeon.module.payment;

import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.payment.model.OpenOrderState;

import org.jetbrains.annotations.NotNull;

/**
 * View side of PaymentPresenter. Both show methods take the same OpenOrderState.
 */
public interface PaymentView extends MvpView {
   void showPaymentModel(@NotNull OpenOrderState model);

   void hideLoading();

   void showPaymentInfo(@NotNull OpenOrderState model);
}
