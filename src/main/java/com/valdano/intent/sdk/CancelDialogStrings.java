/*
 * Holds constant int identifiers for three strings, no, yes and payment_cancel_confirmation, set
 * once in a static initializer.
 */
package com.valdano.intent.sdk;

public final class CancelDialogStrings {
   public static final int no;
   public static final int payment_cancel_confirmation;
   public static final int yes;

   static {
      no = 2131821415;
      payment_cancel_confirmation = 2131821459;
      yes = 2131822959;
   }
}
