/*
 * Holds constant int identifiers for two layouts, set once in a static initializer.
 */
package com.valdano.intent.sdk;

public final class WebLayoutIds {
   public static final int activty_web_payment;
   public static final int fragment_web;

   static {
      activty_web_payment = 2131558439;
      fragment_web = 2131558521;
   }
}
