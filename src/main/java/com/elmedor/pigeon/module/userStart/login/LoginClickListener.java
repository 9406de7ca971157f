/*
 * Click listener that ignores the view and calls the fragment's setupHostSwitcher with true on
 * each click.
 */
package com.elmedor.pigeon.module.userStart.login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
   public final LoginFragment fragment;

   public LoginClickListener(LoginFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      this.fragment.setupHostSwitcher(true);
   }
}
