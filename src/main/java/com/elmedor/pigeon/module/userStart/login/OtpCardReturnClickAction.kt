package com.elmedor.pigeon.module.userStart.login

import com.elmedor.pigeon.infra.frog.FrogTracker

class OtpCardReturnClickAction(private val fragment: BaseLoginFragment) :
  (String) -> Unit {
  override fun invoke(errorType: String) {
    FrogTracker.create().apply {
      frog.param("errorType", errorType)
      frog.param("loginType", fragment.loginType)
    }.let {
      it.log("/click/Login/OTPCardReturnButton")
    }
    // Only clears the OTP input; unlike the resend actions, no new code is requested.
    fragment.resetOtpInput()
  }
}
