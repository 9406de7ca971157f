/*
 * View contract driven by the coupon payment presenter. It covers loading indicators and a loading
 * dialog, coupon and exit-retention dialogs, and rendering order state. It also covers the end
 * states: an expired order, an empty state, or finishing the page.
 */
package com.elmedor.pigeon.module.payment;

import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.payment.base.model.OpenOrder;
import com.elmedor.pigeon.module.payment.helper.ExitPaySource;
import com.elmedor.pigeon.module.payment.model.ExitPayRetainDialogConfig;
import com.elmedor.pigeon.module.payment.model.OpenOrderState;

import org.jetbrains.annotations.NotNull;

public interface CouponPaymentView extends MvpView {
   void showLoading();

   void hideLoading();

   void showCouponDialog();

   void showExitRetainDialog(@NotNull ExitPaySource source, @NotNull ExitPayRetainDialogConfig config);

   void showPaymentModel(@NotNull OpenOrderState model);

   void showOrderExpired();

   void showEmptyState();

   void hideLoadingDialog();

   void showLoadingDialog();

   void showExitPayConfirm(@NotNull ExitPaySource source, @NotNull OpenOrder order);

   void finish();

   void refreshPaymentStatus();

   void showPaymentInfo(@NotNull OpenOrderState model);
}
