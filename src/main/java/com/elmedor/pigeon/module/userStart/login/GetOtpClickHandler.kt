/*
 * Handles the get-OTP click. It first asks the presenter to send an OTP for the given error type.
 * It then logs the click with the error type and login type, flushes FrogManager and sends a
 * separate analytics event.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.pigeon.infra.frog.FrogManager
import com.elmedor.pigeon.infra.frog.FrogTracker

class GetOtpClickHandler(private val fragment: BaseLoginFragment) :
  (String) -> Unit {
  override fun invoke(errorType: String) {
    fragment.getFragmentPresenter().sendOtp(errorType)
    FrogTracker.create().apply {
      extra("errorType", errorType)
      extra("loginType", fragment.getLoginType())
    }.let {
      it.log("/click/Login/GetOTPClick")
    }
    FrogManager.flush()
    com.elmedor.ga.GaLogger.logEvent("login_get_otp_click")
  }
}
