/*
 * Receives payment agent events for the live sale order page and turns them into UI and
 * order-check actions on the fragment it holds. Success and failure events first move the page
 * from the dynamic display to the static one. onPayFinished does this only when payment failed,
 * and only after telling the checker. Each event then closes or updates the loading indicator and
 * forwards the event to the fragment's order checker when there is one. The fragment's
 * displayType, loading helper and orderChecker are shared mutable state, read on every event.
 */
package com.elmedor.pigeon.module.payment;

import android.app.Activity;

import com.elmedor.common.log.Logger2;
import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.payment.base.model.OpenOrder;
import com.elmedor.pigeon.module.payment.model.PayMethod;
import com.elmedor.pigeon.module.payment.orderchecker.OrderChecker2;
import com.elmedor.pigeon.module.payment.payagent.PayAgentCallback;
import com.elmedor.pigeon.module.payment.ui.OrderDisplayType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveSalePayCallback implements PayAgentCallback {
   public final LiveSaleOpenOrderFragment fragment;

   public LiveSalePayCallback(LiveSaleOpenOrderFragment fragment) {
      this.fragment = fragment;
   }

   // Leaves the dynamic display for the static one while the host is still alive
   public final void switchToStaticDisplay() {
      if (this.fragment.isAdded()) {
         Activity activity = this.fragment.getActivity();
         boolean checkCondition;
         // The fragment must be added and its activity present and not finishing; otherwise
         // rebinding would touch a page that is going away.
         if (activity != null && !activity.isFinishing()) {
            checkCondition = true;
         } else {
            checkCondition = false;
         }

         // Only LIVE_SALE_DYNAMIC moves to LIVE_SALE_STATIC. After the first switch, later calls
         // do nothing, so the display event is logged once.
         if (checkCondition && this.fragment.displayType == OrderDisplayType.LIVE_SALE_DYNAMIC) {
            this.fragment.displayType = OrderDisplayType.LIVE_SALE_STATIC;
            this.fragment.buildFrogLogger().log("/event/OrderConfirm/Display");
            // The static layout is rebuilt from the presenter's current model, not from the order
            // passed with the event.
            this.fragment.bindStaticOrder(this.fragment.getPresenter().getModel());
         }
      }

   }

   @Override
   public void onPayProcessing(@NotNull OpenOrder order) {
      this.fragment.getLoadingHelper().dismiss();
   }

   @Override
   public void onPaySuccess(@NotNull OpenOrder order) {
      switchToStaticDisplay();
      // orderChecker may be null; success then only switches the display and closes the loading
      // indicator.
      OrderChecker2 checker = this.fragment.orderChecker;
      if (checker != null) {
         checker.onPaySuccess();
      }

      this.fragment.getLoadingHelper().dismiss();
   }

   @Override
   public void onCreatePaymentFailed(@NotNull OpenOrder order, @NotNull TutorApiException e, boolean fatalFailed) {
      Logger2.INSTANCE.error("onCreatePaymentFailed");
      this.switchToStaticDisplay();
      this.fragment.getLoadingHelper().dismiss();
      // A fatal failure ends with a toast and no order check. A non-fatal one is reported with
      // code 502 and passed to the checker's failure listener.
      if (fatalFailed) {
         ToastUtils.show(PaymentStrings2.tutor_pay_unsupported_method_toast);
      } else {
         OrderChecker2 checker = this.fragment.orderChecker;
         if (checker != null) {
            checker.reporter.report(502);
            checker.failureListener.onCreatePaymentFailed(order, e);
         }
      }

   }

   @Override
   public void onPayFailed(@NotNull OpenOrder order) {
      Logger2.INSTANCE.info("onPayFailed");
      this.switchToStaticDisplay();
      // Unlike success, failure keeps the loading helper showing a checking-status message while
      // the checker looks at the order.
      this.fragment.getLoadingHelper().showMessage(ResourceUtils.getString(PaymentStrings2.tutor_checking_order_status));
      OrderChecker2 checker = this.fragment.orderChecker;
      if (checker != null) {
         checker.onPayFailed();
      }

   }

   @Override
   public void onPayMethodSelected(@NotNull PayMethod payMethod, @Nullable String walletName) {
      OrderChecker2 checker = this.fragment.orderChecker;
      if (checker != null) {
         checker.onPayMethodSelected(payMethod, walletName);
      }

   }

   @Override
   public void onPayFinished(boolean success) {
      Logger2.INSTANCE.info("onPayFinished");
      this.fragment.getLoadingHelper().showMessage(ResourceUtils.getString(PaymentStrings2.tutor_checking_order_status));
      OrderChecker2 checker = this.fragment.orderChecker;
      if (checker != null) {
         checker.onPayFinished(success);
      }

      // The switch runs after the checker is told, and only when the payment did not succeed.
      if (!success) {
         this.switchToStaticDisplay();
      }

   }
}
