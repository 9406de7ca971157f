/*
 * Failure callback for the phone number request: it reports the failure to the fragment with the
 * tag "request" and the exception message, then logs the exception under the LoginFragment tag.
 */
package com.elmedor.pigeon.module.userStart.login;

import com.google.android.gms.tasks.OnFailureListener;
import com.elmedor.common.log.Logger2;

public final class PhoneNumberFailureListener implements OnFailureListener {
   public final BaseLoginFragment fragment;

   public PhoneNumberFailureListener(BaseLoginFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Exception e) {
      this.fragment.onAutoFillFailed("request", e.getMessage());
      Logger2.Companion logger = Logger2.INSTANCE;
      logger.setTag("LoginFragment");
      logger.error(e, "getPhoneNumber Failed");
   }

}
