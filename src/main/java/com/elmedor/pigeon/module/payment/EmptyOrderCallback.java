/*
 * Shared callback that takes an order result and ignores it. The cast throws ClassCastException if
 * any non-null value other than an OpenOrder arrives.
 */
package com.elmedor.pigeon.module.payment;

import com.elmedor.pigeon.infra.legacy.helper.ValueCallback2;
import com.elmedor.pigeon.module.payment.base.model.OpenOrder;

public final class EmptyOrderCallback implements ValueCallback2 {
   public static final EmptyOrderCallback INSTANCE = new EmptyOrderCallback();

   @Override
   public final void onResult(Object value) {
      OpenOrder order = (OpenOrder)value;
   }
}
