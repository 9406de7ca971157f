/*
 * Self-rescheduling task that shows the seconds left on the fragment's SMS-code resend button and
 * re-enables the button once coolDownEndMillis has passed. It stops rescheduling when the host
 * activity is null or the fragment is detached.
 */
package com.elmedor.pigeon.module.userStart.login;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.R;

public final class CountdownRunnable implements Runnable {
   public final ForgotPasswordFragment fragment;

   public CountdownRunnable(ForgotPasswordFragment fragment) {
      super();
      this.fragment = fragment;
   }

   // Refreshes the resend button every 200 ms until the cool-down has passed.
   @Override
   public void run() {
      if (this.fragment.getHostActivity() != null && !this.fragment.isDetached()) {
         if (this.fragment.coolDownEndMillis > TimeUtils.currentTimeMillis()) {
            String text = ResourceUtils.formatString(R.string.tutor_retry_obtain_sms_code_cool_down,
                    (this.fragment.coolDownEndMillis - TimeUtils.currentTimeMillis()) / 1000L);
            this.fragment.getContainerView().sendCodeView.setText(text);
            this.fragment.getContainerView().sendCodeView.setEnabled(false);
            // Reposting on the button itself ties later runs to that view's message queue.
            this.fragment.getContainerView().sendCodeView.postDelayed(this, 200L);
         } else {
            this.fragment.getContainerView().sendCodeView.setText(ResourceUtils.getString(R.string.tutor_retry_obtain_sms_code));
            this.fragment.getContainerView().sendCodeView.setEnabled(true);
         }
      }

   }
}
