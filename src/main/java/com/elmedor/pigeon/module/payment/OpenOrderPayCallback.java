/*
 * Receives payment agent events for the course open order page and turns them into display
 * changes, loading updates and order-check calls on its fragment. Success and failure events first
 * switch the page from DYNAMIC to COURSE_STATIC. onPayFinished does this only when payment failed,
 * and only after forwarding. Each event then closes the loading helper or sets it to a
 * checking-status message. The event is also handed to the fragment's orderChecker when that is
 * not null. displayType, the loading helper and the checker all live on the shared fragment.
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

public final class OpenOrderPayCallback implements PayAgentCallback {
   public final OpenOrderFragment fragment;

   public OpenOrderPayCallback(OpenOrderFragment fragment) {
      this.fragment = fragment;
   }

   // Leaves the dynamic display for the static one while the host is still alive
   public final void switchToStaticDisplay() {
      if (this.fragment.isAdded()) {
         Activity activity = this.fragment.getActivity();
         boolean checkCondition;
         // Rebinding happens only while the fragment is added and its activity exists and is not
         // finishing.
         if (activity != null && !activity.isFinishing()) {
            checkCondition = true;
         } else {
            checkCondition = false;
         }

         // Only DYNAMIC moves to COURSE_STATIC, so repeated outcome events switch and log once;
         // any other type is left as is.
         if (checkCondition && this.fragment.displayType == OrderDisplayType.DYNAMIC) {
            this.fragment.displayType = OrderDisplayType.COURSE_STATIC;
            this.fragment.buildFrogLogger().log("/event/OrderConfirm/Display");
            // Binds from the presenter's current model rather than the order carried by the event.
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
      this.switchToStaticDisplay();
      // With no checker, success only switches the display and dismisses loading.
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
      // Fatal means the chosen method cannot be used: the user gets a toast, and the checker is
      // skipped. Otherwise code 502 is reported and the checker's failure listener receives the
      // order and error.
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
      // Loading stays up with a checking-status message instead of being dismissed, since the
      // checker still has to resolve the order.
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

      // A successful finish keeps the dynamic display; only a failed one falls back to static,
      // after the checker has been told.
      if (!success) {
         this.switchToStaticDisplay();
      }

   }
}
