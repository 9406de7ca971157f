/*
 * Runs once the order is created: it closes the fragment's loading indicator and asks the
 * presenter to pay, so payment follows creation directly.
 */
package com.elmedor.pigeon.module.payment;

import com.elmedor.pigeon.infra.legacy.helper.ValueCallback2;
import com.elmedor.pigeon.module.payment.base.model.OpenOrder;

public final class OpenOrderCreatedCallback implements ValueCallback2 {
   public final OpenOrderFragment fragment;

   public OpenOrderCreatedCallback(OpenOrderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResult(Object value) {
      OpenOrderFragment target = this.fragment;
      OpenOrder order = (OpenOrder)value;
      target.getLoadingHelper().dismiss();
      target.getPresenter().onPayClick();
   }
}
