/*
 * Holds constant int identifiers for three views, a fragment container, a progress bar and a web
 * view, set statically.
 */
package com.valdano.intent.sdk;

public final class CoreViewIds {
   public static final int fragment_container_core_view;
   public static final int progressBar;
   public static final int webView;

   static {
      fragment_container_core_view = 2131362676;
      progressBar = 2131363629;
      webView = 2131364727;
   }
}
