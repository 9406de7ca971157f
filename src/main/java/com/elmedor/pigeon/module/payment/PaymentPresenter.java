package com.elmedor.pigeon.module.payment;

import android.os.Bundle;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.payment.model.OpenOrderState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for PaymentView. It receives the Bundle both on creation and when state is saved.
 */
public interface PaymentPresenter extends MvpPresenter<PaymentView> {
   void load();

   /** Pays the shown order: hands its state to the view's pay agent. */
   void payNow();

   @NotNull
   OpenOrderState getModel();

   void onSaveInstanceState(@NotNull Bundle outState);

   void onDestroy();

   void onCreate(@Nullable Bundle savedInstanceState);
}
