/*
 * Builds a payment mode that passes null for both parent constructor arguments. Its JSON form is
 * the parent's JSON with any targetApp entry dropped, and a JSONException is rethrown unchecked.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class NoTargetAppPaymentMode extends PaymentMode {
   @Override
   @NotNull
   public JSONObject toJson() {
      try {
         JSONObject json = super.toJson();
         // In org.json, putting a null value removes any targetApp key the parent wrote rather
         // than storing a JSON null.
         json.put("targetApp", (Object)null);
         return json;
      } catch (JSONException e) {
         throw sneakyThrow(e);
      }
   }

   protected NoTargetAppPaymentMode() {
      // The constructor is protected and the class final, so only code in this package can create
      // instances.
      super(null, null);
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
