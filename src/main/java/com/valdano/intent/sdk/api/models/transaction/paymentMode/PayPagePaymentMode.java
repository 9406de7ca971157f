/*
 * Payment mode fixed to the PAY_PAGE type with a null second argument, also shared as INSTANCE.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode;

import org.jetbrains.annotations.NotNull;

public final class PayPagePaymentMode extends PaymentMode {
   @NotNull
   public static final PayPagePaymentMode INSTANCE = new PayPagePaymentMode();

   public PayPagePaymentMode() {
      super(B2bPgPaymentModeType.PAY_PAGE, null);
   }
}
