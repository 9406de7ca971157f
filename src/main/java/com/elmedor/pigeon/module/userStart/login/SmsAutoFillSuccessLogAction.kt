/*
 * Logs a successful SMS OTP auto-fill, tagged with the error type and login type, then flushes
 * FrogManager. Unlike the click actions, it changes no UI state.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.pigeon.infra.frog.FrogManager
import com.elmedor.pigeon.infra.frog.FrogTracker

class SmsAutoFillSuccessLogAction(private val fragment: BaseLoginFragment) :
  (String) -> Unit {
  override fun invoke(errorType: String) {
    FrogTracker.create().apply {
      extra("errorType", errorType)
      extra("loginType", fragment.getLoginType())
    }.let {
      it.log("/event/Login/SmsOtpAutoFillSuccess")
    }
    FrogManager.flush()
  }
}
