/*
 * Order display callbacks for the live sale page, tied to one fragment and the order state given
 * when this was built. A refresh shows that stored state again, but only while the page is in the
 * live sale dynamic display. Retry shows the overdue dialog, and dismiss does nothing.
 */
package com.elmedor.pigeon.module.payment;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.payment.model.OpenOrderState;
import com.elmedor.pigeon.module.payment.ui.OrderDisplayListener;
import com.elmedor.pigeon.module.payment.ui.OrderDisplayType;

import org.jetbrains.annotations.NotNull;

public final class PaymentDisplayListener implements OrderDisplayListener {
   public final LiveSaleOpenOrderFragment fragment;
   public final OpenOrderState paymentModel;

   public PaymentDisplayListener(LiveSaleOpenOrderFragment fragment, OpenOrderState paymentModel) {
      this.fragment = fragment;
      this.paymentModel = paymentModel;
   }

   @Override
   public void onDismiss() {
   }

   @Override
   public void onDisplayRefresh() {
      LiveSaleOpenOrderFragment target = this.fragment;
      if (target.displayType == OrderDisplayType.LIVE_SALE_DYNAMIC) {
         // Shows the state passed in at construction rather than asking the presenter again.
         target.showPaymentModel(this.paymentModel);
      }

   }

   @Override
   @NotNull
   public FrogTracker getFrogHelper() {
      return this.fragment.buildFrogLogger();
   }

   @Override
   public void onRetry() {
      // Retry does not reload the order; it only shows the overdue dialog.
      this.fragment.showOverdueDialog();
   }
}
