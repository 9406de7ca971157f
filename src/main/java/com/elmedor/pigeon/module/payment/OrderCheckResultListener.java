/*
 * Handles the order check result for the live sale page. On success it finishes the page as paid
 * and then opens the lesson success screen with the check's result data. A failed check does
 * nothing here.
 */
package com.elmedor.pigeon.module.payment;

import android.os.Bundle;
import android.view.View;

import com.elmedor.pigeon.infra.activity.LiveSaleReusingActivity;

import com.elmedor.pigeon.module.payment.orderchecker.OrderCheckContract;

public final class OrderCheckResultListener implements OrderCheckContract.OrderCheckCallback {
   public final LiveSaleOpenOrderFragment fragment;

   public OrderCheckResultListener(LiveSaleOpenOrderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onOrderChecked(boolean success, Bundle resultData) {
      LiveSaleOpenOrderFragment target = this.fragment;
      if (success) {
         target.finishWithPaySuccess(null);
         View view = target.getView();
         if (view != null) {
            // Posting delays the launch until after finishWithPaySuccess returns; with no view,
            // the success screen is not opened. The result comes back under request code 109.
            view.post(() -> target.startFragmentForResult(LiveSaleReusingActivity.class, LiveSalePayLessonSuccessFragment.class, resultData, 109));
         }
      }

   }
}
