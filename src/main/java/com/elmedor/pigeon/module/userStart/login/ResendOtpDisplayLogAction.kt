/*
 * Logs that the resend-OTP option was displayed, tagged with the error type and login type, then
 * flushes FrogManager. It does not touch the presenter or the UI.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.pigeon.infra.frog.FrogManager
import com.elmedor.pigeon.infra.frog.FrogTracker

class ResendOtpDisplayLogAction(private val fragment: BaseLoginFragment) :
  (String) -> Unit {
  override fun invoke(errorType: String) {
    FrogTracker.create().apply {
      extra("errorType", errorType)
      extra("loginType", fragment.getLoginType())
    }.let {
      it.log("/event/Login/ResendOTP/Display")
    }
    FrogManager.flush()
  }
}
