/*
 * Logs the OTP card return click with the error type and login type, then clears the fragment's
 * OTP input so a new code can be entered.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.pigeon.infra.frog.FrogTracker

class OtpCardReturnClickAction(private val fragment: BaseLoginFragment) :
  (String) -> Unit {
  override fun invoke(errorType: String) {
    FrogTracker.create().apply {
      extra("errorType", errorType)
      extra("loginType", fragment.getLoginType())
    }.let {
      it.log("/click/Login/OTPCardReturnButton")
    }
    fragment.resetOtpInput()
  }
}
